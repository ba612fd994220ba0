/*
 * Shows saved questions as list rows with a shortened one-line title, an answer preview with HTML
 * tags removed and an optional course label. appendQuestions adds a page of results to the shared
 * questions list and records whether more pages exist. getView reads that flag to show a loading
 * indicator on the last row. There is no constructor, so context, emptyView and questions must be
 * assigned before appendQuestions or getView is first called.
 */
package com.mitevel.mitevel.Adapters.QA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

import com.mitevel.mitevel.Models.Library.SavedQuestion;

public final class SavedQuestionsAdapter extends BaseAdapter {
    public FragmentActivity context;
    public View emptyView;
    public View footerView;
    public ArrayList<SavedQuestion> questions;
    /**
     * True while further pages are expected. Only getView reads it, for the last row's indicator.
     */
    public boolean hasMore;

    public void appendQuestions(List<SavedQuestion> newQuestions, boolean hasMoreQuestions) {
        // Pages are only appended, never replaced, so the caller must not pass the same page
        // twice.
        questions.addAll(newQuestions);
        int visibility = questions.size() == 0 ? View.VISIBLE : View.GONE;
        emptyView.setVisibility(visibility);
        // footerView gets the same visibility as emptyView: shown only while the list is still
        // empty.
        if (footerView != null)
            footerView.setVisibility(visibility);

        this.hasMore = hasMoreQuestions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int pos) {
        return questions.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SavedQuestionViewHolder viewHolder;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.saved_questions_row, parent, false);
            // configure view holder
            viewHolder = new SavedQuestionViewHolder(this, rowView);
            rowView.setTag(viewHolder);
        }
        else {
            viewHolder = (SavedQuestionViewHolder) rowView.getTag();
        }

        SavedQuestionsAdapter adapter = viewHolder.adapter;
        SavedQuestion q = adapter.questions.get(position);

        String title = q.getQuestion();
        if (title != null) {
            // Line breaks become spaces so the title reads as one line before its length is
            // measured.
            title = title.replaceAll("\\r?\\n", " ");
            title = title.trim();
            // Long titles are cut to 46 characters plus "...?", so a 60-character title becomes 50
            // characters.
            if (title.length() > 50) {
                title = title.substring(0, 46) + "...?";
                viewHolder.questionTitle.setText(title);
            } else {
                viewHolder.questionTitle.setText(title);
            }
        } else {
            viewHolder.questionTitle.setText("");
        }

        String answerPreview = q.getAnswer();
        if (answerPreview != null) {
            answerPreview = answerPreview.replaceAll("\\r?\\n", " ");
            answerPreview = answerPreview.trim();
            // Tags are removed after trimming, so the length check counts only visible text;
            // "<b>Yes</b>" becomes "Yes".
            answerPreview = answerPreview.replaceAll("<[^>]*>", "");
            if (answerPreview.length() > 50) {
                // 46 characters plus "..." gives 49, shown after the "A : " prefix.
                answerPreview = answerPreview.substring(0, 46) + "...";
                viewHolder.answerPreviewText.setText("A : " + answerPreview);
            } else {
                viewHolder.answerPreviewText.setText("A : " + answerPreview);
            }
        } else {
            // A null answer shows nothing, not even the prefix.
            viewHolder.answerPreviewText.setText("");
        }

        String course = q.getDeptCourse();
        // Only null hides the label; an empty string still leaves it visible.
        if (course != null) {
            viewHolder.questionCourse.setText(course);
            viewHolder.questionCourse.setVisibility(View.VISIBLE);
        } else {
            viewHolder.questionCourse.setVisibility(View.GONE);
        }

        // Only the last row, and only when hasMore is true, shows progressView.
        if (position == adapter.questions.size() - 1 && adapter.hasMore)
            viewHolder.progressView.setVisibility(View.VISIBLE);
        else
            viewHolder.progressView.setVisibility(View.GONE);

        return rowView;
    }

    /**
     * Views of one saved-question row and the adapter that owns the row.
     */
    public static final class SavedQuestionViewHolder {
        public final SavedQuestionsAdapter adapter;
        public final TextView questionTitle;
        public final TextView answerPreviewText;
        public final TextView questionCourse;
        public final View progressView;

        /**
         * Looks up the views once for each inflated row, so later binds reuse them.
         */
        public SavedQuestionViewHolder(SavedQuestionsAdapter adapter, View row) {
            this.adapter = adapter;
            questionTitle = row.findViewById(R.id.question_title);
            answerPreviewText = row.findViewById(R.id.answer_preview);
            questionCourse = row.findViewById(R.id.question_course);
            progressView = row.findViewById(R.id.fetching_more_items);
        }
    }
}
