package com.mitevel.mitevel.Adapters.QA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.QA.AdvancedQAThreadViewHolder;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;

import java.util.List;

/**
 * The threads of a question other than "multi-answer" on QAFullViewActivity
 * (AdvancedQAThreadViewHolder). With more than two threads, the row after the first is the
 * show/hide row: collapsed, only the first and the last thread stand around it; expanded, all of
 * them.
 */
public class AdvancedQAThreadsAdapter extends BaseAdapter {
    private final Context context;
    private QuestionModel question;
    private boolean expanded = false;

    public AdvancedQAThreadsAdapter(Context context, QuestionModel question) {
        this.context = context;
        this.question = question;
    }

    public QuestionModel getQuestionData() {
        return question;
    }

    /** Takes the stored full question, when there is one, and redraws. */
    public void refreshQuestionData() {
        QuestionModel fullQuestion = CurrentUser.get().getFullQuestion(question);
        if (fullQuestion != null) {
            question = fullQuestion;
        }
        notifyDataSetChanged();
    }

    public void toggleExpansion() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    private boolean hasExpandRow() {
        return question.getThreadsList().size() > 2;
    }

    @Override
    public int getCount() {
        int threads = question.getThreadsList().size();
        if (!hasExpandRow()) {
            return threads;
        }
        return expanded ? threads + 1 : 3;
    }

    /** The thread shown at this row, or null for the show/hide row. */
    @Override
    public QAThread getItem(int position) {
        List<QAThread> threads = question.getThreadsList();
        if (!hasExpandRow() || position == 0) {
            return threads.get(position);
        }
        if (position == 1) {
            return null;
        }
        return expanded ? threads.get(position - 1) : threads.get(threads.size() - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row each time: a holder keeps the question it was made with, and a row drawn as
        // an icon row has views hidden.
        View row = LayoutInflater.from(context).inflate(R.layout.advanced_qa_thread, parent, false);
        AdvancedQAThreadViewHolder holder = new AdvancedQAThreadViewHolder(row, this);
        QAThread thread = getItem(position);
        if (thread == null) {
            holder.loadExpandIcon(expanded);
        } else {
            holder.loadThread(thread, "answer".equals(thread.getType()), position);
        }
        return row;
    }
}
