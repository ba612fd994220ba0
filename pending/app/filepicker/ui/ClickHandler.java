/*
 * Serves as the click listener for many unrelated widgets. The constructor stores a target object
 * and a kind number, and onClick casts the target to the type that kind expects and runs that
 * widget's click behavior. Kinds 0 and 1 pass user input to the hosting activity through
 * SaveFileListener or PickerListener. The other kinds drive node lists, bottom sheets, a calendar,
 * navigation bars, alert dialogs, action modes, toolbars and text-field end icons. A target that
 * does not match its kind fails with ClassCastException on the first click.
 */
package app.filepicker.ui;

import android.content.res.TypedArray;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import io.filepicker.models.Node;
import io.filepicker.models.PickedFile;

import adapter.NodeAdapter;

import alert.AlertController;

import app.arith.AppHelpers;

import bottomnavigation.BottomNavigationMenuView;

import bottomsheet.BottomSheetDialog;

import menu.IntentHolder;

import navigation.NavigationBarItemView;
import navigation.NavigationBarMenuView;

import textfield.ClearTextEndIconDelegate;
import textfield.DropdownEndIconDelegate;
import textfield.EmptyParcelD;
import textfield.EndIconDelegate;

import toolbar.ExpandedActionViewMenuPresenter;

/**
 * Generic click handler that handles the most simple onClick action
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 11 falls to the default branch, which
     * needs an EmptyParcelD target.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SaveFileFragment target1 = (SaveFileFragment) target;
                // An empty name does nothing. Otherwise the button and field are disabled before
                // saveFile is called, so another tap cannot start a second save.
                if (target1.fileNameEdit.getText().length() > 0) {
                    target1.saveButton.setEnabled(false);
                    target1.saveButton.setAlpha(0.2f);
                    target1.fileNameEdit.setEnabled(false);
                    target1.saveText.setEnabled(false);
                    target1.saveText.setText("Saving file...");
                    target1.progressBar.setVisibility(View.VISIBLE);
                    // The hosting activity must implement SaveFileListener, or the cast on the
                    // next line throws.
                    String fName = target1.fileNameEdit.getText().toString();
                    ((SaveFileListener) target1.getActivity()).saveFile(fName);
                }
                break;
            case 1:
                BundleCarrier target2 = (BundleCarrier) target;
                // With no picked files the click is ignored; the upload button is disabled so the
                // same selection is not sent twice.
                if (!target2.pickedFiles.isEmpty()) {
                    target2.progressBar.setVisibility(View.VISIBLE);
                    target2.uploadButton.setEnabled(false);
                    ((PickerListener) target2.getActivity()).onFilesPicked(PickedFile.getNodes(target2.pickedFiles));
                }
                break;
            case 2:
                // The node comes from the clicked view's tag, so the adapter must tag each item
                // view with its Node.
                Node nodeToRequest = (Node) v.getTag();
                ((NodeAdapter) target).nodeListener.openNode(nodeToRequest);
                break;
            case 3:
                BottomSheetDialog target4 = (BottomSheetDialog) target;
                if (target4.cancelable && target4.isShowing()) {
                    // read the window attribute once and remember it
                    if (!target4.canceledOnTouchOutsideSet) {
                        TypedArray attrs = target4.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme does not define the attribute, so the
                        // sheet then cancels on an outside touch.
                        target4.canceledOnTouchOutside = attrs.getBoolean(0, true);
                        attrs.recycle();
                        target4.canceledOnTouchOutsideSet = true;
                    }
                    if (target4.canceledOnTouchOutside) {
                        target4.cancel();
                    }
                }
                break;
            case 4:
                MaterialCalendar target5 = (MaterialCalendar) target;
                // Flips the selector between modes 2 and 1; any other current value leaves it
                // unchanged.
                int currentView = target5.calendarSelector;
                if (currentView == 2) {
                    target5.setSelector(1);
                } else if (currentView == 1) {
                    target5.setSelector(2);
                }
                break;
            case 5:
                MaterialDatePicker target6 = (MaterialDatePicker) target;
                Button confirmButton = target6.confirmButton;
                target6.getDateSelector();
                throw null;
            case 6:
                IntentHolder menuItemImpl = ((NavigationBarItemView) v).getItemData();
                NavigationBarMenuView target7 = (BottomNavigationMenuView) target;
                // performItemAction returns false when nothing handled the item; only then is the
                // item marked checked directly.
                if (!target7.menu.performItemAction(menuItemImpl, target7.presenter, 0)) {
                    menuItemImpl.setChecked(true);
                }
                break;
            case 7:
                AlertController target8 = (AlertController) target;
                // Stays null when the clicked view is none of the three buttons or that button has
                // no message. Message.obtain sends a copy, so the stored message can be used again
                // on the next click.
                Message m = null;
                if (v == target8.mButtonPositive) {
                    if (target8.mButtonPositiveMessage != null) {
                        m = Message.obtain(target8.mButtonPositiveMessage);
                    }
                } else if (v == target8.mButtonNegative) {
                    if (target8.mButtonNegativeMessage != null) {
                        m = Message.obtain(target8.mButtonNegativeMessage);
                    }
                } else if (v == target8.mButtonNeutral) {
                    if (target8.mButtonNeutralMessage != null) {
                        m = Message.obtain(target8.mButtonNeutralMessage);
                    }
                }
                // After the optional button message, a message with what = 1 carrying the dialog
                // is always sent, whichever view was clicked.
                if (m != null) {
                    m.sendToTarget();
                }

                // Notify the dialog's handler.
                target8.mHandler.obtainMessage(1, target8.mDialog).sendToTarget();
                break;
            case 8:
                ((ActionMode) target).finish();
                break;
            case 9:
                Toolbar target9 = (Toolbar) target;
                ExpandedActionViewMenuPresenter expandedActionViewMenuPresenter = target9.mExpandedMenuPresenter;
                // Null when there is no presenter or no expanded item; the click then does
                // nothing.
                IntentHolder collapsibleActionView = expandedActionViewMenuPresenter == null ? null : expandedActionViewMenuPresenter.mCurrentExpandedItem;
                if (collapsibleActionView != null) {
                    collapsibleActionView.collapseActionView();
                }
                break;
            case 10:
                EndIconDelegate target10 = (ClearTextEndIconDelegate) target;
                // The field's text is cleared in place, then the end icon's drawable state is
                // refreshed against its tint list.
                Editable text = target10.textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout p = target10.textInputLayout;
                AppHelpers.refreshIconDrawableState(p, p.endIconView, p.endIconTintList);
                break;
            case 11:
                DropdownEndIconDelegate target11 = (DropdownEndIconDelegate) target;
                // The layout's edit text is cast to AutoCompleteTextView, so this delegate only
                // works with such a field.
                DropdownEndIconDelegate.showHideDropdown(target11, (AutoCompleteTextView) target11.textInputLayout.getEditText());
                break;
            default:
                EmptyParcelD cf = (EmptyParcelD) target;
                EditText etOrigin = cf.textInputLayout.getEditText();
                if (etOrigin != null) {
                    // The selection end is saved so the cursor can be put back after the
                    // transformation changes; it is -1 when there is no selection, and the restore
                    // step skips that value.
                    int selectionEnd = etOrigin.getSelectionEnd();
                    // A hidden password has its transformation removed so it shows; a visible one
                    // gets PasswordTransformationMethod again.
                    if (EmptyParcelD.isPasswordHidden(cf)) {
                        etOrigin.setTransformationMethod(null);
                    } else {
                        etOrigin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        etOrigin.setSelection(selectionEnd);
                    }
                    p = cf.textInputLayout;
                    AppHelpers.refreshIconDrawableState(p, p.endIconView, p.endIconTintList);
                }
        }
    }
}
