/*
 * Shows a subject picker inside a bottom sheet, letting the user browse a tree of subjects and
 * pick one. SubjectBottomSheet only wraps SubjectsView in the shared BottomSheet. SubjectsView
 * holds one piece of local state, the subject currently opened as parent. While that is null it
 * lists the given top-level subjects; once one is tapped, it lists that subject's children with
 * their own children indented beneath. Only taps on those indented rows report a choice, through
 * onSelectedSubject.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.Search.Subject
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.IconText
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * The default sheet state is created inside this call, so a caller that wants to show or hide the
 * sheet itself has to pass its own state.
 */
@Composable
fun SubjectBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    subjects: List<Subject>,
    selectedSubject: Subject?,
    onSelectedSubject: (Subject) -> Unit
) {
    // The empty dragHandle lambda draws nothing where the sheet's handle would go.
    BottomSheet(
        state = state,
        dragHandle = {},
        content = {
            SubjectsView(
                subjects,
                selectedSubject,
                onSelectedSubject
            )
        }
    )
}

/**
 * Which level is drawn depends only on selectedSubjectParent. The subject parameter is used just
 * to place check marks and never changes what is listed.
 */
@Composable
internal fun SubjectsView(
    list: List<Subject>,
    subject: Subject?,
    onSelectedSubject: (Subject) -> Unit
) {
    // Top-level subject whose children are shown; null shows the top-level list
    var selectedSubjectParent: Subject? by remember { mutableStateOf(null) }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .fillMaxHeight(0.95f)

            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Null means nothing has been opened yet, so the flat list of top-level names is shown and
        // tapping one opens it.
        if (selectedSubjectParent == null) {
            itemsIndexed(list) { _, item ->
                Text(
                    text = item.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedSubjectParent = item },
                    style = MaterialTheme.typography.bodyLarge.copy(Color.Black),
                )
            }
        } else {
            // The header stays pinned while the rows below it scroll, and its white background
            // keeps those rows from showing through.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    IconText(
                        modifier = Modifier.clickable {
                            // Going back sets the state to null, so it always returns to the
                            // top-level list, even after several levels of drilling in.
                            selectedSubjectParent = null
                        },
                        painter = painterResource(R.drawable.ic_back),
                        text = selectedSubjectParent!!.name,
                        style = MaterialTheme.typography.bodySmall.copy(
                            primaryBlue,
                            fontWeight = FontWeight.SemiBold
                        ),
                        color = primaryBlue
                    )
                }
            }
            // The else branch means the state is not null here, but a delegated var cannot be
            // smart-cast, which is why !! is used.
            itemsIndexed(selectedSubjectParent!!.subjects) { _, item ->
                Column(
                    modifier = Modifier
                        .padding(vertical = 5.dp), verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Tapping a middle row makes it the new parent. For example,
                                // opening A and then tapping its child B lists B's children, each
                                // with its own children indented beneath.
                                selectedSubjectParent = item
                            },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyLarge.copy(Color.Black.copy(alpha = 0.6f)),

                        )

                    // The nested rows are laid out eagerly inside one lazy item, so a subject with
                    // many children is composed all at once.
                    item.subjects.forEach { subjectChild ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp)
                        ) {
                            Text(
                                text = subjectChild.name,
                                modifier = Modifier

                                    .weight(1f)
                                    .clickable {
                                        // Picking a row only calls the callback; this view neither
                                        // closes the sheet nor clears its own navigation state.
                                        onSelectedSubject(subjectChild)
                                    },
                                style = MaterialTheme.typography.bodyLarge.copy(Color.Black),

                                )
                            // The check mark is shown on any row whose categoryId equals that of
                            // the current selection, so it is matched by id and not by object
                            // identity.
                            if (subject?.categoryId == subjectChild.categoryId) {
                                Icon(
                                    painterResource(R.drawable.ic_check_white),
                                    null,
                                    Modifier.size(24.dp),
                                    tint = primaryBlue

                                )
                            }
                        }
                    }
                }

            }
        }


    }
}
