/*
 * Turns the local database rows of one course into list rows. refresh() queries Realm for this
 * course's CourseContentDO entries, converts each one that has a document into a LibraryDocument,
 * re-marks those whose id is in selectedIds, sorts the list, and shows or hides the empty and
 * footer views. getView then binds each entry through a CourseDocumentViewHolder. The list starts
 * empty, so nothing shows until refresh() runs, and setSelectionMode only touches the flags of
 * what refresh() last loaded.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.Activities.Courses.CourseActivity;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Fragments.Documents.CourseDocumentsFragment;
import com.mitevel.mitevel.Models.Documents.CourseDocumentViewHolder;
import com.mitevel.mitevel.Persistence.DOConversion.CoursesConverter;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;
import com.mitevel.mitevel.Persistence.Database.DocumentsDBManager;

import app.dispatch2.RealmManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Lists one course's documents and conversion-queue items from the local database, sorted with
 * DocumentsDBManager.RECENTLY_ADDED_SORTER (newest first). It has a selection mode in which documents are flagged as selected.
 */
public final class CourseDocumentsAdapter extends BaseAdapter
{
	public final CourseActivity              activity;
	public final View                        footerView;
	public final long                        courseId;
	public final boolean                     archived;
	public final CourseDocumentsFragment     fragment;
	public final View                        emptyView;
	public       boolean                     selectionMode;
	/**
	 * Ids that refresh() marks as selected again after each reload; leaving selection mode does
	 * not empty this set.
	 */
	public final HashSet                     selectedIds;
	public final ArrayList<LibraryDocument>  documents;

	public CourseDocumentsAdapter(final CourseDocumentsFragment fragment, final View emptyView, final long courseId, final boolean archived, final View footerView)
	{
		// The cast requires the fragment to be attached to a CourseActivity; getView later
		// inflates rows through this activity.
		this.activity = (CourseActivity) fragment.getActivity();
		this.fragment = fragment;
		this.emptyView = emptyView;
		this.courseId = courseId;
		this.archived = archived;
		this.documents = new ArrayList<>();
		this.footerView = footerView;
		selectedIds = new HashSet<>();
	}

	public void refresh()
	{
		// Cleared first so that repeated refreshes replace the list instead of appending to it.
		documents.clear();
		// Documents and conversion-queue items of this course for the current user
		RealmQuery query = RealmManager.getInstance().getDocumentStore().realm.where(CourseContentDO.class);
		// The group keeps the OR between the two content types apart from the course, archived and
		// user conditions that follow, so those conditions apply to both types.
		query.beginGroup();
		query.equalTo("contentType", "document");
		query.or();
		query.equalTo("contentType", "conversionQueue");
		query.endGroup();
		query.equalTo("courseId", courseId);
		query.equalTo("archived", archived);
		query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId());
		RealmResults results = query.findAll();
		ArrayList<LibraryDocument> libraryDocs = new ArrayList<>();
		Iterator iterator = results.iterator();
		while (iterator.hasNext())
		{
			CourseContentDO courseContent = (CourseContentDO) iterator.next();
			// Rows without a document are reported and skipped, so the list can hold fewer entries
			// than the query returned.
			if (courseContent.getDocument() != null)
				libraryDocs.add(CoursesConverter.getLibraryDocumentFromDO(courseContent));
			else
				SessionInfo.get().sendReport("Null doc: " + courseContent.toString());
		}
		for (LibraryDocument doc : libraryDocs)
		{
			// This only ever sets the flag; documents whose id is not in the set keep whatever
			// flag the converter gave them.
			if (selectedIds.contains(doc.getDocument().id))
				doc.getDocument().selected = true;
			documents.add(doc);
		}
		Collections.sort(documents, DocumentsDBManager.RECENTLY_ADDED_SORTER);
		// The empty and footer views share one visibility: both are VISIBLE for 0 documents and
		// both are GONE for 3; the footer may be null.
		int visibility = documents.size() == 0 ? View.VISIBLE : View.GONE;
		emptyView.setVisibility(visibility);
		if(footerView != null)
			footerView.setVisibility(visibility);
		notifyDataSetChanged();
	}

	public void setSelectionMode(final boolean selectionMode)
	{
		this.selectionMode = selectionMode;
		if (!selectionMode)
		{
			// Leaving selection mode clears the flag on every loaded document, while entering it
			// sets none. selectedIds itself is untouched, so the next refresh() marks those ids
			// again.
			for (LibraryDocument libraryDocument : documents)
				libraryDocument.getDocument().selected = false;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return documents.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return documents.get(position);
	}

	@Override
	public long getItemId(final int position)
	{
		// The position serves as the id, so an entry's id changes when refresh() reorders or drops
		// rows.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		CourseDocumentViewHolder holder;
		// Recycled rows reuse the holder kept in their tag, so a convertView is expected to come
		// from this adapter's item layout.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_course_document, parent, false);
			holder = new CourseDocumentViewHolder(fragment, convertView);
			convertView.setTag(holder);
		}
		else holder = (CourseDocumentViewHolder) convertView.getTag();
		holder.showStatus(documents.get(position).getDocument());
		return convertView;
	}
}
