/*
 * Holds the related-questions use case and the LiveData that fetchRelatedQuestions posts results
 * into.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.QA.GetRelatedQuestionsUseCase

class RelatedQuestionsViewModel(val getRelatedQuestionsUseCase: GetRelatedQuestionsUseCase): ViewModel() {
    val relatedQuestions = MutableLiveData<ItemState>()
}
