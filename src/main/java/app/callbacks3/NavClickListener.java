/*
 * Click listener shared by three tag views of a DialogTagSelector: kind 0 toggles tagView1, kind 1
 * toggles tagView2, and any other kind toggles tagView3. The clicked view is ignored.
 */
package app.callbacks3;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {

    public final DialogTagSelector owner;

    public final int kind;

    public NavClickListener(final DialogTagSelector owner, final int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                owner.toggleTag(owner.tagView1);
                break;

            case 1:
                owner.toggleTag(owner.tagView2);
                break;

            default:
                owner.toggleTag(owner.tagView3);
                break;
        }
    }
}
