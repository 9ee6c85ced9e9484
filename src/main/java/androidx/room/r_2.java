package androidx.room;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslationActivity;

/**
 * Runnable that calls MagnifierTranslationActivity.forwardTtsPlayback with the stored text,
 * activity and language string. The only constructor fixes kind l at 1, so run always takes the
 * default branch.
 */
public final class r_2 implements Runnable {
    public final int l;
    public final String m;
    public final Object n;
    public final Object o;

    public r_2(String text, MagnifierTranslationActivity activity, String language) {
        this.l = 1;
        this.m = text;
        this.n = activity;
        this.o = language;
    }

    @Override
    public final void run() {
        switch (this.l) {
            case 0:
                ((s_2) this.n).getClass();
                throw null;
            default:
                MagnifierTranslationActivity.forwardTtsPlayback(this.m, (MagnifierTranslationActivity) this.n, (String) this.o);
                return;
        }
    }
}
