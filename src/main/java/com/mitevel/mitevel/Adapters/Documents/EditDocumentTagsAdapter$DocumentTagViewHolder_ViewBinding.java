/*
 * Connects one tag row's views to its DocumentTagViewHolder. The constructor finds the container,
 * the tag text and the tag input in the row view and stores them on the holder. It also routes
 * editor actions, finished text edits and taps on the remove icon to the holder's onEditorAction,
 * onTextChanged and deleteTag. The input view, its watcher and the icon view are kept so that
 * unbind can detach those same listeners. unbind works once per instance, and a second call throws
 * IllegalStateException.
 */
package com.mitevel.mitevel.Adapters.Documents;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class EditDocumentTagsAdapter$DocumentTagViewHolder_ViewBinding implements Unbinder {
  private EditDocumentTagsAdapter.DocumentTagViewHolder target;

  private View tagInputView;

  private TextWatcher tagInputTextWatcher;

  private View removeTagIconView;

  public EditDocumentTagsAdapter$DocumentTagViewHolder_ViewBinding(
      final EditDocumentTagsAdapter.DocumentTagViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.document_tag_container, "field 'tagContainer'");
    target.tagContainer = view;
    view = Utils.findRequiredView(source, R.id.document_tag_text, "field 'tagText'");
    target.tagText = Utils.castView(view, R.id.document_tag_text, "field 'tagText'", TextView.class);
    // The description names every member that depends on this view, so a missing tag_input in the
    // layout fails with a message that lists all three.
    view = Utils.findRequiredView(source, R.id.tag_input, "field 'tagInput', method 'onEditorAction', and method 'onTextChanged'");
    target.tagInput = Utils.castView(view, R.id.tag_input, "field 'tagInput'", EditText.class);
    tagInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the holder. Its boolean result tells the TextView whether the
        // action was handled.
        return target.onEditorAction(p1);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener in unbind needs the same
    // instance.
    tagInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // The holder is told only once an edit has been applied, and the Editable is passed on as a
      // CharSequence. The before and during hooks stay empty.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(tagInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.remove_tag_icon, "method 'deleteTag'");
    removeTagIconView = view;
    // A debouncing listener is used so that rapid repeated taps on the icon do not each reach
    // deleteTag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteTag();
      }
    });
  }

  @Override
  public void unbind() {
    EditDocumentTagsAdapter.DocumentTagViewHolder target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // touching the released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so the holder no longer keeps the row's views.
    target.tagContainer = null;
    target.tagText = null;
    target.tagInput = null;

    ((TextView) tagInputView).setOnEditorActionListener(null);
    ((TextView) tagInputView).removeTextChangedListener(tagInputTextWatcher);
    // The input's listeners are removed before its references are dropped, so the view stops
    // calling into a holder that has been released.
    tagInputTextWatcher = null;
    tagInputView = null;

    removeTagIconView.setOnClickListener(null);
    removeTagIconView = null;
  }
}
