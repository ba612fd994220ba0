/*
 * Drives a rating dialog for a document or a question. The constructor binds views from the
 * dialog's custom view and keeps the content type and id. The like and dislike handlers record the
 * vote on the current user, send it to the server asynchronously, open RatingActivity and close
 * the dialog. The content type string selects both the title and the service, and only "document"
 * and "question" are matched.
 */
package com.mitevel.mitevel.Models;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.RateContentCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.R;

public class RatingDialogViewHolder {
	@BindView(R.id.thumbs_container) View ratingsContainer;
	@BindView(R.id.rating_dialog_title) TextView ratingDialogTitle;
	private Context context;
	private long contentId;
	private String contentType;
	private MaterialDialog ratingDialog;

	public RatingDialogViewHolder(MaterialDialog dialog, Context context, String contentType, long contentId) {
		// The dialog must have been built with a custom view containing these ids, otherwise the
		// required lookups throw.
		ButterKnife.bind(this, dialog.getCustomView());
		this.context = context;
		this.contentType = contentType;
		this.contentId = contentId;
		this.ratingDialog = dialog;
		// Any type other than "question" keeps the layout's default title; a null type throws
		// here.
		if (contentType.equals("question")) {
			ratingDialogTitle.setText(R.string.question_rating_title);
		}
	}

	@OnClick(R.id.like_button)
	public void likeContent(){
		RateContentCallback rateContentCallback = new RateContentCallback(contentType, contentId, true);
		// The local like is applied before the server replies; for any other type nothing is
		// recorded or sent, but the steps after the switch still run.
		switch (contentType) {
			case "document":
				CurrentUser.get().likeDocument(contentId);
				RestClient.get().getDocumentService().likeDocument(contentId).enqueue(rateContentCallback);
				break;
			case "question":
				CurrentUser.get().likeQuestion(contentId);
				RestClient.get().getQAService().likeQuestion(contentId).enqueue(rateContentCallback);
				break;
		}
		// Extras are keyed "id" for the long content id and "TYPE" for the type string.
		Intent intent = new Intent(context, RatingActivity.class);
		intent.putExtra("id", contentId);
		intent.putExtra("TYPE", contentType);
		context.startActivity(intent);
		ratingDialog.dismiss();
	}

	@OnClick(R.id.dislike_button)
	public void dislikeContent(){
		// Same flow as likeContent, with false passed to the callback and the dislike calls in
		// place of the like calls.
		RateContentCallback rateContentCallback = new RateContentCallback(contentType, contentId, false);
		switch (contentType) {
			case "document":
				CurrentUser.get().dislikeDocument(contentId);
				RestClient.get().getDocumentService().dislikeDocument(contentId).enqueue(rateContentCallback);
				break;
			case "question":
				CurrentUser.get().dislikeQuestion(contentId);
				RestClient.get().getQAService().dislikeQuestion(contentId).enqueue(rateContentCallback);
				break;
		}
		Intent intent = new Intent(context, RatingActivity.class);
		intent.putExtra("id", contentId);
		intent.putExtra("TYPE", contentType);
		context.startActivity(intent);
		ratingDialog.dismiss();
	}
}
