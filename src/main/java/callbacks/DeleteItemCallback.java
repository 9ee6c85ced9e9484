package callbacks;

// Runs when a delete confirm dialog is confirmed.
public interface DeleteItemCallback {
    /**
     * No arguments: the implementer must already know which row to delete.
     */
    void deleteThisItem();
}
