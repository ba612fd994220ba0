/*
 * One click listener class serves six tag views of an InlineTagSelector. Kinds 0 to 4 toggle
 * tagView1 to tagView5, and any other kind toggles tagView6.
 */
package app.callbacks3;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final InlineTagSelector owner;

    public final int kind;

    public ActionClickListener(final InlineTagSelector owner, final int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored and kind alone picks the tag. A kind outside 0 to 4, such as
        // 7, falls to tagView6.
        switch (kind) {
            case 0:
                owner.toggleTag(owner.tagView1);
                break;

            case 1:
                owner.toggleTag(owner.tagView2);
                break;

            case 2:
                owner.toggleTag(owner.tagView3);
                break;

            case 3:
                owner.toggleTag(owner.tagView4);
                break;

            case 4:
                owner.toggleTag(owner.tagView5);
                break;

            default:
                owner.toggleTag(owner.tagView6);
                break;
        }
    }
}
