/*
 * Shows the related-documents tab by observing the view model's relatedDocuments LiveData and
 * drawing either an empty-state message or a scrolling list of document cards. The view model is
 * scoped to the hosting activity, so it is the same instance that other code in that activity gets
 * through the same owner. Tapping a card records a tracking event, stores the document id in
 * SessionInfo, then opens the document screen.
 */
package com.mitevel.mitevel.ui.documents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel
import com.mitevel.mitevel.ViewModels.LoadedRelatedDocumentsState
import com.mitevel.mitevel.ViewModels.SearchIdleState
import com.mitevel.mitevel.ui.Components.DocumentCardCompat
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.theme.gray40

/**
 * The default model comes from the activity's ViewModelStoreOwner rather than the nearest
 * composition owner, so its state outlives this tab.
 */
@Composable
fun RelatedDocumentsTab(
    model: RelatedDocumentsViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
    )
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // observeAsState yields null until the LiveData first emits, and null falls into the else
        // branch, so nothing is drawn until then.
        val state by model.relatedDocuments.observeAsState()

        // Binding to localState allows the smart cast to LoadedRelatedDocumentsState, which the
        // delegated state property cannot get.
        when(val localState = state) {
            is SearchIdleState -> {
                Text(
                    text = stringResource(R.string.related_documents_empty_state),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    color = gray40,
                    modifier = Modifier
                        .padding(top = 102.dp)
                )
            }
            is LoadedRelatedDocumentsState -> {
                // The click handler tracks the tap and sets the session document id before
                // launching the document screen.
                RelatedDocumentsView(
                    list = localState.relatedDocuments,
                    onDocumentClicked = {
                        model.trackRelatedDocumentTapped()
                        SessionInfo.get().setDocumentId(it.id)
                        context.openDocumentActivity(it.id)
                    }
                )
            }
            else -> {}
        }

    }
}

@Composable
private fun RelatedDocumentsView(
    modifier: Modifier = Modifier,
    list: List<Document>,
    onDocumentClicked: (Document) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // One card is drawn per Document, and with no key given, items are tracked by their
        // position.
        items(list) {
            // A null type is passed as an empty string, and isChecked shows whether the document
            // has answers.
            DocumentCardCompat(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable {
                        onDocumentClicked(it)
                    },
                thumbnailUrl = it.previewUrl,
                documentTitle = it.title,
                schoolName = it.course.school,
                type = it.type ?: "",
                viewCount = it.numViews.toInt(),
                isChecked = it.isHasAnswers
            )
        }
    }
}
