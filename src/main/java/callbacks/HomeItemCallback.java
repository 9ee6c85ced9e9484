package callbacks;

// Home grid tap: the adapter hands over the tapped position.
public interface HomeItemCallback {
    /**
     * Only the position is passed, so the receiver must know the grid order.
     */
    void onMainItemClicked(int position);
}
