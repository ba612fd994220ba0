/*
 * View holder for the questions dialog: it binds the restrictions text and a dark gray color
 * through ButterKnife, and a tap on that text replaces it with the disclaimer string shown in dark
 * gray.
 */
package com.mitevel.mitevel.Models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.R;

public class QuestionsDialogViewHolder {
	@BindView(R.id.restrictions_text) TextView restrictionsText;
	@BindColor(R.color.dark_gray) int darkGray;

	public QuestionsDialogViewHolder(View view) {
		ButterKnife.bind(this, view);
	}

	@OnClick(R.id.restrictions_text)
	public void onContainerClick() {
		restrictionsText.setText(R.string.cc_disclaimer);
		restrictionsText.setTextColor(darkGray);
	}
}
