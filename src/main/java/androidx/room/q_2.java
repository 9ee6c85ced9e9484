package androidx.room;

import android.media.MediaPlayer;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.TouchFocusListener;

import java.util.Collections;

/**
 * Runnable whose kind l picks the action for its single target. Any kind other than 0 releases a
 * MediaPlayer through TouchFocusListener.releaseFocusPlayer. Kind 0 expects an s_2 target.
 */
public final class q_2 implements Runnable {
    public final int l;
    public final Object m;

    public q_2(int kind, Object target) {
        this.l = kind;
        this.m = target;
    }

    @Override
    public final void run() {
        switch (this.l) {
            case 0:
                ((s_2) this.m).getClass();
                Collections.emptyList();
                throw null;
            default:
                TouchFocusListener.releaseFocusPlayer((MediaPlayer) this.m);
                return;
        }
    }
}
