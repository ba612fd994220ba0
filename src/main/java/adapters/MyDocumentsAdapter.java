/*
 * Lists the current user's non-archived conversion-queue items from all courses, one per content
 * type id, ordered by DocumentUtils.titleStyle. refresh() rebuilds the documents list from Realm
 * and shows the empty view when nothing is left, and getView binds entries through
 * CourseDocumentViewHolder. The class has no constructor, so fragment, emptyView and documents
 * must be assigned before refresh() or getView() runs.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.Fragments.Documents.MyDocumentsFragment;
import com.mitevel.mitevel.Models.Documents.CourseDocumentViewHolder;
import com.mitevel.mitevel.Persistence.DOConversion.CoursesConverter;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;

import app.dispatch2.RealmManager;
import com.mitevel.mitevel.Application.AppSession;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

public final class MyDocumentsAdapter extends BaseAdapter
{
	public MyDocumentsFragment fragment;
	public View            emptyView;
	public ArrayList<LibraryDocument> documents;

	public void refresh()
	{
		documents.clear();
		ArrayList<LibraryDocument> libraryDocuments = new ArrayList<>();

		// Non-archived conversion-queue items of the current user
		RealmQuery query = RealmManager.getInstance().getDocumentStore().realm.where(CourseContentDO.class);
		query.equalTo("contentType", "conversionQueue");
		query.equalTo("archived", Boolean.FALSE);
		query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId());
		// This sort is what lets the neighbour comparison below remove every duplicate.
		query.sort("contentTypeId");
		RealmResults courseContents = query.findAll();
		// Rows come sorted by content type id, so equal ids sit next to each other and comparing
		// neighbouring rows keeps one row per id.
		for (int i = 0; i < courseContents.size(); i++)
		{
			// Keeps only the first entry of each run with the same content type id
			if (i == 0 || ((CourseContentDO) courseContents.get(i - 1)).getContentTypeId() != ((CourseContentDO) courseContents.get(i)).getContentTypeId())
			{
				// The document check comes after de-duplication. For content type ids 5, 5, 7 only
				// rows 0 and 2 are looked at, so if row 0 has no document, id 5 is dropped even
				// when row 1 has one.
				if (((CourseContentDO) courseContents.get(i)).getDocument() != null)
					libraryDocuments.add(CoursesConverter.getLibraryDocumentFromDO((CourseContentDO) courseContents.get(i)));
			}
		}
		documents.addAll(libraryDocuments);
		// Sorting by title happens after de-duplication, so which row stands for an id depends on
		// the query's order within equal ids, not on this comparator.
		Collections.sort(documents, DocumentUtils.titleStyle);
		emptyView.setVisibility(documents.size() == 0 ? View.VISIBLE : View.GONE);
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
		// The position serves as the id, so ids shift after each refresh().
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		CourseDocumentViewHolder holder;
		if (convertView == null)
		{
			// Inflating goes through fragment.getActivity(), so the fragment must be attached
			// whenever a new row is built.
			LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_course_document, parent, false);
			holder = new CourseDocumentViewHolder(fragment, convertView);
			convertView.setTag(holder);
		}
		else holder = (CourseDocumentViewHolder) convertView.getTag();
		holder.showStatus(documents.get(position).getDocument());
		return convertView;
	}
}
