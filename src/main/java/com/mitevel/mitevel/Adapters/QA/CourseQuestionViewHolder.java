package com.mitevel.mitevel.Adapters.QA;

import android.view.View;
import android.widget.TextView;

import com.mitevel.mitevel.Models.QA.QAThumbnailViewHolder;
import com.mitevel.mitevel.R;

/**
 * Row of CourseQuestionsAdapter: the question thumbnail plus a check mark that shows whether the
 * question is selected while the course is in selection mode.
 */
public class CourseQuestionViewHolder extends QAThumbnailViewHolder {
    public final CourseQuestionsAdapter adapter;
    public final TextView checkIcon;
    public int position;

    public CourseQuestionViewHolder(CourseQuestionsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.checkIcon = itemView.findViewById(R.id.check_icon);
    }

    public void refresh() {
        checkIcon.setText(question.selected ? R.string.check_circle_filled : R.string.check_circle);
        checkIcon.setTextColor(question.selected ? green : light_gray);
    }
}
