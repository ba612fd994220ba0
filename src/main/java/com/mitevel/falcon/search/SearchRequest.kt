package com.mitevel.falcon.search

class SearchRequest(
  val query: String,
  val courseId: Long?,
  val contentType: ContentType,
  val schoolId: Long?
) {
  fun toRequestParams(): SearchRequestParams {
    val filters = SearchRequestParams.Filters()

    // All searches three result types. Collection types set type directly. Any other type searches
    // documents narrowed by docType.
    when {
      this.contentType == ContentType.All -> {
        filters.type = listOf("document", "question", "course")
      }
      this.contentType.isCollection() -> {
        filters.type = this.contentType.apiValue()
      }
      else -> {
        filters.type = listOf("document")
        filters.docType = this.contentType.apiValue()
      }
    }

    // A null id leaves the filter's existing course value as it is.
    this.courseId?.let { filters.course.courseId = it }
    this.schoolId?.let { filters.course.schoolId = it }

    return SearchRequestParams(filters = filters, query = query.trim())
  }

  /**
   * Equality uses the raw query, so "math" and "math " differ here even though both produce the
   * same trimmed params query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchRequest) return false

    if (query != other.query) return false
    if (courseId != other.courseId) return false
    if (contentType != other.contentType) return false
    if (schoolId != other.schoolId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = query.hashCode()
    result = 31 * result + (courseId?.hashCode() ?: 0)
    result = 31 * result + contentType.hashCode()
    result = 31 * result + (schoolId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SearchRequest(query=$query, courseId=$courseId, contentType=$contentType, schoolId=$schoolId)"
  }

  /**
   * The result filters. jsonNames are the keys the server counts them under (availableContents)
   * and the filter values it takes; All, QnA and Course are result types, the rest document types.
   */
  enum class ContentType(val jsonNames: List<String>) {
    All(emptyList()),
    QnA(listOf("question")),
    Course(listOf("course")),
    Notes(listOf("notes")),
    Questions(listOf("practice_problems"));

    fun isTopLevel(): Boolean = this == All || isCollection()

    fun isCollection(): Boolean = this == QnA || this == Course

    fun apiValue(): List<String> = jsonNames

    /** Where the filter shows among the others: in declaration order. */
    val displayRank: Int get() = ordinal

    /** The filter chip's label (FiltersView): the type's name, "Q&A" for QnA. */
    val displayName: String get() = if (this == QnA) "Q&A" else name
  }
}
