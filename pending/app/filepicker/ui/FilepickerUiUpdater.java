/*
 * Updates the Filepicker screen for one of three jobs chosen by kind. Kind 0 shows the progress
 * bar and kind 1 hides it. Any other kind shows or hides the input container according to
 * showInput, then empties the input field. It touches views, so it must run on the UI thread.
 */
package app.filepicker.ui;

import android.view.View;

import com.mitevel.mitevel.R;

import io.filepicker.Filepicker;

public final class FilepickerUiUpdater implements Runnable {

    public final int kind;
    public final Filepicker f;

    public FilepickerUiUpdater(Filepicker f, int kind) {
        this.kind = kind;
        this.f = f;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                View progressBar = f.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                View progressBar1 = f.findViewById(R.id.progressBar);
                if (progressBar1 != null) {
                    progressBar1.setVisibility(View.GONE);
                }
                return;
            default:
                String[] permissions = Filepicker.PERMISSIONS;
                if (f.showInput) {
                    f.inputContainer.setVisibility(View.VISIBLE);
                } else {
                    f.inputContainer.setVisibility(View.GONE);
                }
                // The field is emptied whether the container was shown or hidden.
                f.inputField.setText("");
        }
    }
}
