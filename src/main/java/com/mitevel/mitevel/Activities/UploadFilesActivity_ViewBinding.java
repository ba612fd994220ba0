/*
 * Connects UploadFilesActivity's layout to its fields and handlers, then tears the wiring down on
 * unbind. The constructor fetches each required view by id from the root, stores it on the
 * activity, and attaches listeners. The type spinner reports positions to onTypeSelected, title
 * edits go through a TextChangeWatcher to onDocumentTitleChanged, and clear, submit and
 * select-course clicks go through UploadClickListener actions 0, 1 and 2. It also reads two
 * colours and an error string into the activity. Views that carry listeners are kept here so
 * unbind can detach them; unbind runs once, then throws IllegalStateException.
 */
package com.mitevel.mitevel.Activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;
import androidx.core.content.ContextCompat;

public class UploadFilesActivity_ViewBinding implements Unbinder
{
	private UploadFilesActivity target;

	private View boundSpinner;
	private View boundDocumentTitle;
	/**
	 * Kept so unbind can remove this exact watcher instance, since removeTextChangedListener
	 * matches by reference.
	 */
	private android.text.TextWatcher boundTitleWatcher;
	private View boundClearTitle;
	private View boundSubmitDocument;
	private View boundSelectCourse;

	public UploadFilesActivity_ViewBinding(UploadFilesActivity target)
	{
		// Binds against the window's decor view, so setContentView must have run first.
		this(target, target.getWindow().getDecorView());
	}

	public UploadFilesActivity_ViewBinding(UploadFilesActivity target, View source)
	{
		this.target = target;

		View view;
		target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
		target.uploadForm = Utils.findRequiredView(source, R.id.upload_form, "field 'uploadForm'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.type_spinner, "field 'typeSpinner' and method 'onTypeSelected'");
		target.typeSpinner = Utils.castView(view, R.id.type_spinner, "field 'typeSpinner'", android.widget.Spinner.class);
		boundSpinner = view;
		((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new TypeSpinnerListener(target));
		target.userTerms = Utils.findRequiredViewAsType(source, R.id.user_terms, "field 'userTerms'", TextView.class);
		view = Utils.findRequiredView(source, R.id.document_title, "field 'documentTitle' and method 'onDocumentTitleChanged'");
		target.documentTitle = Utils.castView(view, R.id.document_title, "field 'documentTitle'", android.widget.EditText.class);
		boundDocumentTitle = view;
		// Kind 1 takes TextChangeWatcher's default branch, which casts the Editable to
		// CharSequence and calls onDocumentTitleChanged after every edit.
		boundTitleWatcher = new TextChangeWatcher(target, 1);
		((TextView) view).addTextChangedListener(boundTitleWatcher);
		view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'clearTitle'");
		target.clearTitle = view;
		boundClearTitle = view;
		view.setOnClickListener(new UploadClickListener(target, 0));
		target.courseSelector = Utils.findRequiredView(source, R.id.course_selector, "field 'courseSelector'");
		target.subtitleContainer = Utils.findRequiredView(source, R.id.course_subtitle_container, "field 'subtitleContainer'");
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
		target.tagsList = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagsList'", RecyclerView.class);
		target.documentDetails = Utils.findRequiredView(source, R.id.document_details, "field 'documentDetails'");
		view = Utils.findRequiredView(source, R.id.submit_document, "field 'submitDocument' and method 'submitDocumentClicked'");
		target.submitDocument = Utils.castView(view, R.id.submit_document, "field 'submitDocument'", Button.class);
		boundSubmitDocument = view;
		view.setOnClickListener(new UploadClickListener(target, 1));
		// The select_course view has no field on the activity; it is held only in
		// boundSelectCourse so its click listener can be cleared.
		view = Utils.findRequiredView(source, R.id.select_course, "method 'selectCourse'");
		boundSelectCourse = view;
		view.setOnClickListener(new UploadClickListener(target, 2));
		// The white and light_gray colours and the upload error text are read once here and cached
		// on the activity.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.white = ContextCompat.getColor(context, R.color.white);
		target.invalidWhite = ContextCompat.getColor(context, R.color.light_gray);
		target.uploadErrorMsg = res.getString(R.string.upload_form_submit_option_error);
	}

	@Override
	public void unbind()
	{
		UploadFilesActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.parent = null;
		target.uploadForm = null;
		target.toolbar = null;
		target.typeSpinner = null;
		target.userTerms = null;
		target.documentTitle = null;
		target.clearTitle = null;
		target.courseSelector = null;
		target.subtitleContainer = null;
		target.name = null;
		target.subtitle = null;
		target.tagsList = null;
		target.documentDetails = null;
		target.submitDocument = null;

		((android.widget.AdapterView<?>) boundSpinner).setOnItemSelectedListener(null);
		boundSpinner = null;
		((TextView) boundDocumentTitle).removeTextChangedListener(boundTitleWatcher);
		boundTitleWatcher = null;
		boundDocumentTitle = null;
		boundClearTitle.setOnClickListener(null);
		boundClearTitle = null;
		boundSubmitDocument.setOnClickListener(null);
		boundSubmitDocument = null;
		boundSelectCourse.setOnClickListener(null);
		boundSelectCourse = null;
	}
}
