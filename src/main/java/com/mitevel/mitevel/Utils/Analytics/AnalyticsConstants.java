/*
 * Holds the app's analytics vocabulary as static constants. These are event names, property keys,
 * property values, screen and tab labels, and four lookup maps that turn AICA request, response
 * and source values and integer ratings into logged text. The class has no logic and no state
 * besides those maps, which are filled once while the class is initialized. A caller picks an
 * event constant, builds properties from the key and value constants, and for AICA pills,
 * responses, sources or ratings looks the value up in the matching map. Every String field is a
 * static final set from a literal, so Java copies its text into each class that reads it. An
 * edited value therefore reaches those classes only after they are recompiled.
 */
package com.mitevel.mitevel.Utils.Analytics;

import com.mitevel.mitevel.API.Models.AICA.AICARequestType;
import com.mitevel.falcon.aica.model.AICAResponseType;
import com.mitevel.falcon.aica.model.AICASourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but every member is static
 * and is read through the class name with no instance. Constants are grouped only loosely by
 * prefix: event names, keys and values appear both in the labeled blocks and again in mixed runs
 * near the end of the class.
 */
public class AnalyticsConstants {
    //event
    public static final String EVENT_APP_LAUNCH = "app_launch";
    /**
     * Each event constant's text is the event name exactly as written, including spaces and case.
     * So 'Document Unlocked' a few lines down and 'doc_unlocked' just after it are two separate
     * names, not one event in two spellings. Changing a value's text gives a different event name
     * from then on.
     */
    public static final String EVENT_COURSE_PAGE_VIEWED = "Page View - Course Page";
    public static final String EVENT_DOCUMENT_PAGE_VIEW = "Page View - New Document Preview";
    public static final String EVENT_DOCUMENT_DOWNLOAD_INITIATED = "Document Download Initiated";
    public static final String EVENT_DOCUMENT_OPEN_INITIATED = "Document Open Initiated";
    public static final String EVENT_DOC_DOWNLOAD_FAILED = "Document Download Failed";
    public static final String EVENT_DOC_OPEN_FAILED = "Document Open Failed";
    public static final String EVENT_DOC_INFO_FETCH_FAILED = "Document Info Fetch Failed";
    public static final String EVENT_DOCS_MARKED_STALE = "Docs Marked Stale";
    public static final String EVENT_DOCUMENT_UNLOCKED = "Document Unlocked";
    /**
     * This snake_case name and the title-case EVENT_DOCUMENT_UNLOCKED above it differ in text, so
     * code that logs both produces two distinct events. EVENT_QA_PAGE_UNLOCKED and
     * EVENT_QA_UNLOCK_COMPLETE further down form the same kind of pair for questions.
     */
    public static final String EVENT_DOC_UNLOCK_COMPLETE = "doc_unlocked";
    public static final String EVENT_DOC_RATED_HELPFUL = "doc_rated_helpful";
    public static final String EVENT_DOC_RATED_UNHELPFUL = "doc_rated_unhelpful";
    public static final String EVENT_DOC_VIEW_CTA_TAPPED = "DocViewCTATapped";
    public static final String EVENT_DOC_VIEW_CTA_VISIBILITY = "DocCTAViewVisibility";
    public static final String EVENT_PAGE_SEEKBAR_VISIBILITY = "PageSeekbarVisibility";
    /**
     * The Initiate and Complete names share the prefix 'Document Submitted - ' and differ only in
     * their suffix. The same scheme, a shared prefix plus ' - Initiate' or ' - Complete', recurs
     * below for Purchase Subscription, Purchase Unlock and plain Unlock.
     */
    public static final String EVENT_DOCUMENT_SUBMITTED_INITIAL = "Document Submitted - Initiate";
    public static final String EVENT_DOCUMENT_SUBMITTED_COMPLETE = "Document Submitted - Complete";
    public static final String EVENT_ADD_COURSE = "add_course_complete";
    public static final String EVENT_LOGOUT = "Logout";
    public static final String EVENT_SEARCH_COMPLETE = "search_complete";
    public static final String EVENT_VIEWED_CAROUSEL = "Viewed Carousel";
    public static final String EVENT_RECENT_DOC_TAPPED = "Recent Document Tapped";
    public static final String EVENT_RECOMMENDED_DOC_TAPPED = "Recommended Document Tapped";
    public static final String EVENT_VIEW_QUESTION_BUTTON_TAPPED = "View question button tapped";
    public static final String EVENT_SIMILAR_QUESTION_VIEWED = "similar_question_viewed";
    public static final String EVENT_ASK_NEW_QA = "Ask A New Question";
    public static final String EVENT_ASK_TUTORS_TAPPED = "Similar Questions - Ask Tutors Tapped";
    public static final String EVENT_MATH_ITEMS_SEEN = "Math Solver - Items Seen";
    public static final String EVENT_MATH_ITEM_TUTORS_TAPPED = "Math Solver - Ask Tutors Tapped";
    public static final String EVENT_MATH_SOLVER_SHOW_MORE_TAPPED = "Math Solver - Show More Tapped";
    public static final String EVENT_QUESTION_COMMENTED = "Question Commented";
    public static final String EVENT_KEEP_BOOKMARKS = "Keep Bookmarks Only";
    public static final String EVENT_CLEAR_ALL_HISTORY = "Clear All History";
    public static final String EVENT_REGISTRATION = "Registration";
    public static final String EVENT_LOGIN = "Login";
    public static final String EVENT_LOGGED_OUT_DIALOG_SHOWN = "Logged Out Dialog Shown";
    public static final String EVENT_LOGGED_OUT_DIALOG_LOGIN_TAPPED = "Logged Out Dialog - Login Tapped";
    public static final String EVENT_LOGGED_OUT_DIALOG_CANCEL_TAPPED = "Logged Out Dialog - Cancel Tapped";
    /**
     * Question ratings use their own lowercase names, separate from EVENT_DOC_RATED_HELPFUL and
     * EVENT_DOC_RATED_UNHELPFUL above. A question rating and a document rating therefore never
     * share one event name.
     */
    public static final String EVENT_QA_RATED_HELPFUL = "qa_rated_helpful";
    public static final String EVENT_QA_RATED_UNHELPFUL = "qa_rated_unhelpful";
    public static final String EVENT_PAY_BUTTON_TAPPED = "Pay Button Tapped";
    public static final String EVENT_RATING_DIALOG_SMILEY_TAPPED = "Ratings Dialog Smiley Tapped";
    public static final String EVENT_RATING_DIALOG_EXIT = "Ratings Dialog Exit";
    public static final String EVENT_ATTACHMENT_VIEWED = "Q&A Attachment Viewed";
    public static final String EVENT_LOG_OUT_INITIATED = "Log Out Initiated";
    public static final String EVENT_LOG_OUT_SUCCESS = "log_out_success";
    public static final String EVENT_APP_OPEN = "App Open";
    public static final String EVENT_TAB_BAR_TAPPED = "Tab bar tapped";
    public static final String EVENT_SOLVER_QUESTION_TAPPED = "Solver Question Tapped";
    /**
     * EVENT_ANSWER_SHOWN, EVENT_ANSWER_CARD_SEEN, EVENT_ANSWER_RATED and
     * EVENT_SEARCH_ANS_CARD_RATED are four distinct strings with close constant names. Check the
     * literal text to see which event a call logs.
     */
    public static final String EVENT_ANSWER_SHOWN = "Search Answer Card Shown";
    public static final String EVENT_ANSWER_CARD_SEEN = "Answer Card Seen";
    public static final String EVENT_ANSWER_RATED = "Answer Rated";
    public static final String EVENT_SEARCH_ANS_CARD_RATED = "Search Answer Card Rated";
    public static final String EVENT_DESCRIBE_QUESTION_TAPPED = "Describe Question Tapped";
    public static final String EVENT_QUESTION_FIELD_TAPPED = "Question Field Tapped";
    public static final String EVENT_SUBJECT_FIELD_TAPPED = "Subject Field Tapped";
    public static final String EVENT_SUBJECT_SELECTED = "Subject Selected - QA";
    public static final String EVENT_COURSE_CONTENT_TAPPED = "Course Page - Content Tapped";
    public static final String EVENT_COURSE_LINK_TAPPED = "Document Preview - Course Link Tapped";
    public static final String EVENT_COURSE_RESULT_TAPPED = "Search - Course Result Tapped";
    public static final String EVENT_BRAINTREE_UI_OPENED = "Braintree UI Opened";
    public static final String EVENT_BRAINTREE_UI_CLOSED = "Braintree UI Closed";
    /**
     * The two 'Server Side ... Processing' names and the two completion names after them come as
     * separate strings for subscriptions and for single unlocks. Each step of the two flows is
     * logged under its own name.
     */
    public static final String EVENT_SUBSCRIPTION_PROCESSING = "Server Side Subscription Processing";
    public static final String EVENT_UNLOCK_PROCESSING = "Server Side Unlock Processing";
    public static final String EVENT_PURCHASE_SUBSCRIPTION_COMPLETE = "Purchase Subscription - Complete";
    public static final String EVENT_PURCHASE_UNLOCK_COMPLETE = "Purchase Unlock - Complete";
    public static final String EVENT_MATH_EXITED = "math_solver_page_exited";
    public static final String EVENT_SIMILAR_QUESTIONS_PAGE_EXITED = "similar_questions_page_exited";
    public static final String EVENT_USER_BUCKETED = "User Bucketed";
    public static final String EVENT_AB_TEST_BUCKET_SEEN = "AB Test - Seen Bucket";
    public static final String EVENT_SEARCH_TAPPED = "Search Input Tapped";
    public static final String EVENT_UNLOCK_COMPLETE = "Unlock - Complete";
    public static final String EVENT_PAYMENT_SUCCESSFUL = "Payment Successful";
    public static final String EVENT_PAYMENT_FAIL = "Payment Fail";
    public static final String EVENT_PENDING_ORDER = "Pending order";
    public static final String EVENT_INVALID_TOKEN_PURCHASE_ATTEMPT = "Purchase Attempt - Invalid Token";
    public static final String EVENT_HELP_BUTTON_TAPPED = "Help Button Tapped";
    public static final String EVENT_HOME_TILE_TAPPED = "Home Tile Tapped";
    public static final String EVENT_CANCEL_BUTTON_TAPPED = "Cancel Button Tapped";
    public static final String EVENT_CAMERA_BUTTON_TAPPED = "Camera Button Tapped";
    public static final String EVENT_ATTACH_PHOTO_TAPPED = "Attach Photo Tapped";
    public static final String EVENT_OPEN_GALLERY = "Photo Library";
    public static final String EVENT_RETAKE_BUTTON_TAPPED = "Retake Button Tapped";
    public static final String EVENT_RETAKE_PICTURE_TAPPED = "Retake Picture Button Tapped";
    public static final String EVENT_CONFIRMED_PHOTO_CROPPING = "Confirmed Photo Cropping";
    public static final String EVENT_NEXT_BUTTON_TAPPED = "Next Button Tapped";
    public static final String EVENT_PURCHASE_SUBSCRIPTION_INIT = "Purchase Subscription - Initiate";
    public static final String EVENT_PURCHASE_SUBSCRIPTION_PRICE = "Purchase Subscription - Price";
    public static final String EVENT_PURCHASE_UNLOCK_INIT = "Purchase Unlock - Initiate";
    public static final String EVENT_UNLOCK_INIT = "Unlock - Initiate";
    /**
     * The 'New Document Preview - ' names that start here and the 'Doc Preview - ' names after
     * them use two different prefixes. A match on either prefix alone covers only part of the
     * document preview events.
     */
    public static final String EVENT_UNLOCK_DOCUMENT = "New Document Preview - Unlock Document Tapped";
    public static final String EVENT_VIEW_DOCUMENT = "New Document Preview - View Document Tapped";
    public static final String EVENT_DOCUMENT_TAB_VIEW = "New Document Preview - Sticky Nav Tapped";
    public static final String EVENT_RELATED_DOCUMENT_TAPPED = "New Document Preview - Related Document Tapped";
    public static final String EVENT_RELATED_TEXTBOOK_TAPPED = "New Document Preview - Related Textbook Tapped";
    public static final String EVENT_LOGIN_TAPPED = "Doc Preview - Log In Tapped";
    public static final String EVENT_UPLOAD_COMPLETE = "Doc Preview - Upload Complete";
    public static final String EVENT_CONTRIBUTE_TO_ACCESS_TAPPED = "Doc Preview - Contribute To Access Tapped";
    public static final String EVENT_SUBSCRIBE_TO_ACCESS_TAPPED = "Doc Preview - Subscribe To Access Tapped";
    /**
     * The Success names for signup, login and subscription all carry the 'Doc Preview - ' prefix.
     * That keeps them apart from EVENT_REGISTRATION, EVENT_LOGIN and EVENT_LOGIN_SUCCESS, which
     * are declared elsewhere with other texts.
     */
    public static final String EVENT_SUCCESSFUL_SIGNUP = "Doc Preview - Sign Up Success";
    public static final String EVENT_SUCCESSFUL_LOGIN="Doc Preview - Login Success";
    public static final String EVENT_SUCCESSFUL_SUBSCRIPTION="Doc Preview - Subscription Success";
    public static final String EVENT_COURSE_PAGE_SORT_APPLIED = "Course Page - Sort Applied";
    public static final String EVENT_COURSE_PAGE_FILTER_APPLIED = "Course Page - Filter Applied";
    public static final String EVENT_COURSE_PAGE_ADD_TO_COURSES_TAPPED = "Course Page - Add to Courses Tapped";
    public static final String EVENT_UPGRADE_BUTTON_TAPPED = "Upgrade Button Tapped";
    public static final String EVENT_REQUEST_NEW_CODE_TAPPED = "SMS Request New Code Tapped";
    public static final String EVENT_VIEW_PREMIER_ONBOARDING = "View Premier Onboarding";
    public static final String EVENT_PREMIER_ONBOARDING_CTA_TAPPED = "Premier Onboarding CTA Tapped";
    public static final String EVENT_GET_CONFIRMATION_CODE_TAPPED = "SMS Get Confirmation Code Tapped";
    public static final String EVENT_VERIFY_AND_SUBMIT_TAPPED = "SMS Verify and Submit Question Tapped";
    public static final String EVENT_SMS_VERIFICATION_SUCCESS = "SMS Verification Success";
    public static final String EVENT_CREATE_QUESTION_FAILED = "Create Question Failed";
    public static final String EVENT_EXPLAIN_WITH_AI_TAPPED = "Explain with AI tapped";
    public static final String EVENT_SOLVE_WITH_AI_TAPPED = "Solve with AI tapped";
    public static final String EVENT_SOLVE_WITH_AI_SEEN = "AI Answers in Search Sheet Seen";
    public static final String EVENT_SOLVE_WITH_AI_ACNKNOWLEDGED = "AI Answers in Search Sheet - Acknowledged";
    public static final String EVENT_PRIVACY_SHEET_SEEN = "AI Answers in Search Sheet Seenn";
    public static final String EVENT_PRIVACY_SHEET_ACKNOWLEDGED = "Privacy Sheet Acknowledged";
    /**
     * SUMMARY_BUTTON_TAPPED holds a name in the same 'X Tapped' style as the EVENT_ constants but
     * lacks that prefix. COMBINED_ENTRY_SIMILAR_QUESTIONS, ADD_A_COURSE and CREATE_TAB also sit in
     * this run without it, so a search for EVENT_ alone misses them.
     */
    public static final String SUMMARY_BUTTON_TAPPED = "AI Summary Button Tapped";
    public static final String EVENT_DOCUMENT_TAGGED = "Document Tag Added";
    public static final String EVENT_CAPTCHA_INITIATED = "Captcha Initiated";
    public static final String EVENT_CAPTCHA_COMPLETED = "Captcha Completed";
    /**
     * The four enterprise captcha names form attempt and failure pairs for two steps, client
     * initialization and token generation. They are separate from the general 'Captcha Initiated'
     * and 'Captcha Completed' names just above.
     */
    public static final String EVENT_ENTERPRISE_CAPTCHA_CLIENT_INIT_FAILED = "Enterprise Captcha Client Init Failed";
    public static final String EVENT_ENTERPRISE_CAPTCHA_CLIENT_INIT_ATTEMPTED = "Enterprise Captcha Client Init Attempt";
    public static final String EVENT_ENTERPRISE_CAPTCHA_TOKEN_GENERATE_ATTEMPTED = "Enterprise Captcha Token Gen Attempted";
    public static final String EVENT_ENTERPRISE_CAPTCHA_TOKEN_GENERATE_FAILED = "Enterprise Captcha Token Gen Failed";
    public static final String EVENT_CONTENT_VIEWED ="Content Viewed";
    public static final String EVENT_FILTER_PILL_TAPPED = "Filter Pill Tapped";
    public static final String EVENT_EXPAND_ICON_CLICKED = "Answer Card - Expand Icon Clicked";
    public static final String EVENT_COLLAPSE_ICON_CLICKED = "Answer Card - Collapse Icon Clicked";
    public static final String EVENT_SIMILAR_QUESTION_CLICKED = "Similar Question Clicked";
    public static final String COMBINED_ENTRY_SIMILAR_QUESTIONS = "Combined Entry - Similar questions";
    public static final String EVENT_QA_PAGE_UNLOCKED = "QA Page Unlocked";
    public static final String EVENT_QA_UNLOCK_COMPLETE = "question_unlocked";
    public static final String EVENT_QA_PAGE_VIEWED = "QA Page Viewed";
    public static final String EVENT_QA_PAGE_STIKY_NAV_TAPPED = "QA Page - Sticky Nav Tapped";
    public static final String EVENT_QA_MODE_CHANGED = "QA Mode Changed";
    public static final String EVENT_PAUSE_SUBSCRIPTION ="Pause Subscription";
    public static final String EVENT_RESUME_SUBSCRIPTION ="Resume Subscription";
    public static final String EVENT_SUBMIT_BUTTON_TAPPED = "Submit Button Tapped";
    public static final String EVENT_CAMERA_FIRST_OPENED = "Camera First Opened";
    public static final String EVENT_PRIVACY_POLICY_CONFIRM_TAPPED = "Privacy Policy - confirm tapped";
    public static final String EVENT_PRIVACY_POLICY_SEEN = "Privacy Banner Seen";
    public static final String EVENT_DEEP_LINK_OPENED = "Deep Link Opened";
    public static final String EVENT_APPSFLYER_DEEP_LINK_RECEIVED = "AppsFlyer Deep Link Received";
    /**
     * The 'ATD - ' prefixed names form a group of four. EVENT_USER_OUT_OF_CREDITS belongs to it
     * too: its constant name has no ATD part, but its text starts with the prefix.
     */
    public static final String EVENT_ATD_VERIFICATION_CODE_REQUESTED = "ATD - verification code requested";
    public static final String EVENT_ATD_VERIFICATION_COMPLETE = "ATD - verification complete";
    public static final String EVENT_USER_OUT_OF_CREDITS = "ATD - user out of credits";
    public static final String EVENT_ATD_DEPOSITED = "ATD - Deposited";
    public static final String EVENT_SYMBOLAB_RATING_TAPPED = "Symbolab Rating Button Tapped";
    /**
     * Success and failure are separate event names for each provider, not one event with a status
     * property, so every outcome is logged under its own name.
     */
    public static final String EVENT_MATHPIX_SUCCESS= "Mathpix - Success";
    public static final String EVENT_MATHPIX_FAILURE= "Mathpix - Failure";
    public static final String EVENT_SYMBOLAB_SUCCESS= "Symbolab - Success";
    public static final String EVENT_SYMBOLAB_FAILURE= "Symbolab - Failure";
    public static final String EVENT_RATING_BUTTON_TAPPED = "Rating Button Tapped";
    public static final String EVENT_APPLY_FILTER = "Apply Filter";
    public static final String EVENT_SORT = "Sort";
    public static final String EVENT_DELETE_QUESTION_FROM_HISTORY = "Delete Question From History";
    public static final String EVENT_COMPLETE_ACTION = "Complete Action";
    public static final String EVENT_ADD_BOOKMARK = "Add Bookmark";
    public static final String EVENT_REMOVE_BOOKMARK = "Remove Bookmark";
    public static final String EVENT_SEARCH_ACTION = "Search Action";
    public static final String EVENT_GO_TO_LIBRARY = "Go to Library";
    public static final String ADD_A_COURSE = "Add A Course";
    public static final String CREATE_TAB = "Create Tab";
    public static final String EVENT_CLOSE_BUTTON_TAPPED = "Close Button Tapped";
    public static final String EVENT_ADD_BUTTON_TAPPED = "Add Button Tapped";
    /**
     * This run, from Consume State to Acknowledge Attempt, shares no common prefix.
     * EVENT_PURCHASE_STATE and the property key PROP_PURCHASE_STATE hold the identical text
     * 'Purchase State', one used as an event name and the other as a key.
     */
    public static final String EVENT_CONSUME_STATE = "Consume State";
    public static final String EVENT_PURCHASE_STATE = "Purchase State";
    public static final String EVENT_ACKNOWLEDGE_STATE = "Acknowledge State";
    public static final String EVENT_PURCHASES_UPDATED_ERROR = "Purchases Updated Error";
    public static final String EVENT_LOGIN_STATUS = "Login Status";
    public static final String EVENT_CONSUME_ATTEMPT = "Consume Attempt";
    public static final String EVENT_ACKNOWLEDGE_ATTEMPT = "Acknowledge Attempt";

    /**
     * EVENT_LOGIN_SUCCESS ('login_success'), EVENT_LOGIN ('Login') and EVENT_SUCCESSFUL_LOGIN
     * ('Doc Preview - Login Success') are three different strings. All three can be logged without
     * colliding.
     */
    public static final String EVENT_LOGIN_SUCCESS = "login_success";
    public static final String EVENT_SEND_FEEDBACK = "send_feedback";
    public static final String EVENT_COURSE_VIEWED = "viewed_course";
    public static final String EVENT_STUDENT_QUESTION_SUBMITTED = "Student Question Submitted";
    public static final String EVENT_STUDENT_QUESTION_DEPOSITED = "Student Question Deposited";
    public static final String EVENT_DUNNING_SHEET_SHOWN = "Dunning Sheet Shown";
    public static final String EVENT_DUNNING_LINK_TAPPED = "Dunning link tapped";
    public static final String EVENT_SETTINGS_SECTION_TAPPED = "Settings Row Tapped";

    /**
     * The workflow failure names are fixed text with no detail in them. Any code or message can go
     * in properties such as ERROR_CODE, ERROR_MESSAGE or PROP_FAIL_REASON, declared further down.
     */
    public static final String EVENT_START_QUESTION_WORKFLOW_FAILED = "Start Question Workflow Failed";
    public static final String EVENT_GET_QUESTION_WORKFLOW_STATE_FAILED = "Get Question Workflow Failed";
    public static final String EVENT_VIEWED_MY_QA = "viewed_my_questions";
    public static final String EVENT_VIEWED_LIBRARY = "viewed_library";
    public static final String EVENT_VIEWED_MY_DOCS = "viewed_my_documents";
    /**
     * Development and production keys are separate compile-time constants. Like every String
     * constant here, their text is copied into each class that reads them, so a changed key
     * reaches those classes only when they are recompiled.
     */
    public static final String DEV_AMPLITUDE_KEY = "DEV_AMPLITUDE_KEY_PLACEHOLDER";
    public static final String PROD_AMPLITUDE_KEY = "PROD_AMPLITUDE_KEY_PLACEHOLDER";
    public static final String EVENT_MODERATOR_PASSBACK_INIT = "Moderator Passback - Submit";
    public static final String EVENT_MODERATOR_PASSBACK_COMPLETE = "Moderator Passback - Submit Complete";
    public static final String EVENT_MODERATOR_PASSBACK_FAIL = "Moderator Passback - Submit Fail";
    public static final String EVENT_CKEDITOR_SETUP_FAILED = "CKEditor Set Up Failed";
    /**
     * These AICA event names line up with the maps below: PILL_TYPES gives pill labels,
     * RESPONSE_TYPES gives response type labels, and RATING_VALUES gives the rating text for an
     * answer card.
     */
    public static final String EVENT_AICA_USER_INPUT_SENT = "AICA user input sent";
    public static final String EVENT_AICA_CHAT_RESPONSE_RECEIVED = "AICA chat response received";
    public static final String EVENT_AICA_PILL_TAPPED = "AICA Response Pill Tapped";
    public static final String EVENT_LEARNING_PANEL_VIEWED = "Learning Panel Viewed";

    //params
    public static final String KEY_ACTION_TYPE = "Action Type";
    /**
     * Property keys differ in case and spacing even for the same idea. 'questionID' here,
     * 'questionId' in PROP_QUESTION_ID, 'question_id' in PROP_QA_ID and 'Question Id' in
     * KEY_QUESTION_ID are four different keys, so the constant chosen decides which property a
     * value lands in.
     */
    public static final String KEY_QUESTION_ID_CAMEL_CASE = "questionID";
    public static final String KEY_REASON_KEYWORDS = "keywords";
    /**
     * KEY_MODE and PROP_MODE both hold 'Mode', so either one writes the same property. They are
     * still separate fields, and editing one leaves the other unchanged.
     */
    public static final String KEY_MODE = "Mode";
    /**
     * 'source' here and PROP_SOURCE's 'Source' differ only in the case of the first letter, and
     * they are two distinct keys.
     */
    public static final String KEY_SOURCE_LOWER_CASE="source";
    /**
     * These values all end in ' Row', as do PROPERTY_LOGIN_ROW and
     * PROPERTY_PURCHASE_SUBSCRIPTION_ROW, which are declared apart from this run.
     * PROPERTY_DELETE_ACCOUNT sits in the same run but is snake_case instead.
     */
    public static final String PROPERTY_LOGOUT_ROW = "Log Out Row";
    public static final String PROPERTY_FEEDBACK_ROW = "Feedback Row";
    public static final String PROPERTY_TERMS_ROW = "Terms and Policies Row";
    public static final String PROPERTY_PAUSE_SUBSCRIPTION_ROW = "Pause Subscription Row";
    public static final String PROPERTY_RESUME_SUBSCRIPTION_ROW = "Resume Subscription Row";
    public static final String PROPERTY_MANAGE_SUBSCRIPTION_ROW = "Manage Subscription Row";
    public static final String PROPERTY_PURCHASE_UNLOCKS_ROW = "Purchase Unlocks Row";
    public static final String PROPERTY_NOTIFICATIONS_ROW = "Notifications Row";
    public static final String PROPERTY_RATINGS_DIALOG_ROW = "Ratings Dialog Row";
    public static final String PROPERTY_DELETE_ACCOUNT = "delete_account";
    public static final String PROP_LOGIN_TYPE = "Login Type";
    public static final String PROP_QA_IS_ANSWERED ="is_answered";
    public static final String PROP_QA_ID ="question_id";
    public static final String PROPERTY_LOGIN_ROW = "Log In Row";
    public static final String PROP_TEXT = "text";
    public static final String PROP_COURSE ="course";
    public static final String PROP_COURSES = "Courses";
    /**
     * The _2 suffix only marks a second document id key. Its text is 'document_id', while
     * PROP_DOCUMENT_ID holds 'Document ID' and KEY_DOC_ID holds 'documentId'; all three are
     * distinct keys.
     */
    public static final String PROP_DOCUMENT_ID_2 = "document_id";
    public static final String PROP_PHOTO_TAKEN = "Photo Taken";
    public static final String PROP_PHOTO_TYPE = "Photo Type";
    public static final String PROP_CAMERA_FIRST = "Camera First";
    public static final String PROP_PAGE = "Page";
    public static final String PROP_PPO_ID = "ppo_id";
    /**
     * PROP_QA_TYPE_ID has the text 'question_type', with no 'id' in it despite the constant name.
     * PROP_QUESTION_TYPE's 'Question Type' is a separate key.
     */
    public static final String PROP_QA_TYPE_ID = "question_type";
    public static final String PROP_OCCURENCE_ID ="occurence_id";
    public static final String PROP_PRICE = "Price";
    public static final String PROP_SOURCE  = "Source";
    public static final String PROP_ORIGIN = "Origin";
    public static final String PROP_LAUNCH ="Launch";
    public static final String PROP_CLEAR_SEARCH ="Clear Search";
    public static final String PROP_TAB_BAR_TAPPED ="Selected Tab";
    public static final String PROP_TAB = "tab";
    public static final String PROP_COURSE_ID ="Course ID";
    public static final String PROP_COURSE_NAME ="Course Name";
    public static final String PROP_TYPE ="Type";
    public static final String PROP_SEARCH_TEXT ="Search Text";
    public static final String PROP_SEARCH_MODE ="Search Mode";
    public static final String PROP_CHAT_RESPONSE_TYPE = "Chat Response Type";
    public static final String PROP_ITEM ="Item";
    public static final String PROP_MESSAGE ="Message";
    public static final String PROP_DOCUMENT_TITLE ="Document Title";
    public static final String PROP_DOCUMENT_ID = "Document ID";
    public static final String PROP_DOCUMENT_TAGS = "Document Tags";
    public static final String PROP_ORDER_ID = "Order ID";
    public static final String PROP_BUCKET ="bucket";
    /**
     * 'UserId' has no space, unlike 'User Name' in PROP_USER_NAME, so the two keys do not follow
     * one spelling style.
     */
    public static final String PROPERTY_USER_ID = "UserId";
    public static final String PROP_CONTENT_TYPE = "Content Type";
    public static final String PROP_DOCUMENT_TYPE = "Document Type";
    public static final String PROP_CONTENT_ID = "Content ID";
    public static final String PROP_STATUS_CODE = "Status Code";
    public static final String PROP_ACTION = "Action";
    public static final String PROP_EXPLANATION_TYPE = "Explanation Type";
    public static final String PROP_SOLUTION_STATE = "solutionState";
    public static final String PROP_QUESTION_ID = "questionId";
    public static final String PROP_QUESTION_TYPE = "Question Type";
    public static final String PROP_QUESTION_CATEGORY_NAME = "questionCategoryName";
    public static final String PROP_QUESTION_CATEGORY_ID = "questionCategoryId";
    public static final String PROP_HAS_ATTACHMENT = "hasAttachment";
    public static final String PROP_TEST_NAME = "testName";
    public static final String PROP_VALUE = "Value";
    public static final String PROP_EVENT_METHOD="method";
    public static final String PROP_PAGE_TYPE="page_type";
    public static final String PROP_MODE="Mode";
    public static final String PROP_VISIBILITY="Visibility";
    public static final String PROP_STATUS="Status";
    public static final String PROP_PURCHASE_STATE = "Purchase State";
    public static final String PROP_PRIVACY_POLICY_SEEN = "seenCount";
    public static final String PROP_RESPONSE_CODE = "Response code";
    /**
     * ERROR_CODE ('Error code') and PROP_CODE ('Error Code') differ only in the case of one letter
     * and are separate keys. KEY_ERROR ('Error') and ERROR_MESSAGE ('Error msg') are two more
     * distinct keys.
     */
    public static final String ERROR_CODE = "Error code";
    public static final String PROP_DEPARTMENT_NAME = "Department Name";
    public static final String PROP_SCHOOL = "school";
    public static final String PROP_SCHOOL_NAME = "School Name";
    public static final String PROP_REGISTRATION_TYPE = "Registration Type";
    public static final String PROP_MOBILE_REGISTRATION = "Mobile Registration";
    public static final String PROP_USER_NAME = "User Name";
    public static final String PROP_SUBJECT_NAME = "Subject Name";
    public static final String PROP_CURRENCY ="Currency";
    public static final String PROP_EMAIL= "Email";
    public static final String PROP_PLAN = "Plan";
    public static final String PROP_POPUP_TYPE = "Popup Type";
    public static final String PROP_BUTTON_TEXT = "Button Text";
    public static final String PROP_ANSWER_TYPE = "Answer Type";
    public static final String PROP_ACTION_TARGET_TYPE = "Action Target Type";
    public static final String PROP_ANSWER_CONTENT_ID = "Answer Card Content Id";
    public static final String PROP_ANSWER_CONTENT_TYPE = "Answer Card Content Type";
    public static final String PROP_ACTION_TARGET_ID = "Action Target Id";
    public static final String PROP_TRIGGER = "Trigger";
    public static final String PROP_SORT_TYPE = "Sort Type";
    public static final String PROP_FILTER = "Filter";
    public static final String PROP_IS_BTS = "BTS";
    public static final String PROP_MY_DOCUMENTS = "My Documents";
    public static final String PROP_MY_QUESTIONS = "My Questions";
    /**
     * VALUE_EMAIL and the key PROP_EMAIL share the text 'Email'. Since one is written as a value
     * and the other as a key, they do not interfere with each other.
     */
    public static final String VALUE_GMAIL = "Gmail";
    public static final String VALUE_FACEBOOK = "Facebook";
    public static final String VALUE_EMAIL = "Email";
    public static final String VALUE_CAMERA = "Camera";
    public static final String VALUE_GALLERY = "Gallery";
    public static final String VALUE_SUCCESS = "Success";
    public static final String VALUE_FAILED = "Failed";
    public static final String VALUE_CANCELED = "Canceled";
    public static final String VALUE_TAKEN = "Taken";
    public static final String VALUE_BUTTON = "Button";
    public static final String VALUE_SCAN = "Scan";
    public static final String VALUE_KEYBOARD = "Keyboard";
    public static final String VALUE_AUTO = "Auto";
    public static final String VALUE_MATH = "Math";
    public static final String VALUE_MATH_SOLVER = "Math Solver";
    public static final String VALUE_TOPBAR_QA = "Topbar Ask QA";
    public static final String VALUE_MYQA_FAB = "My QAs Fab";
    public static final String VALUE_ASK_A_QUESTION = "Ask A Question";
    public static final String VALUE_QA_SOURCE = "“QA Page”";
    public static final String VALUE_UNKNOWN = "Unknown";
    public static final String VALUE_INVISIBLE = "Invisible";
    public static final String VALUE_VISIBLE = "Visible";
    public static final String VALUE_ASK_QUESTION = "Ask Question";
    public static final String VALUE_TUTOR_QUESTIONS = "Tutor Questions";
    public static final String VALUE_TUTORS_ACTIVITY = "Tutor Questions Activity";
    public static final String VALUE_ADD_FUNCTIONALITY = "Add Functionality Activity";
    public static final String VALUE_SOLVE= "Solve";
    public static final String VALUE_UPGRADE = "Upgrade";
    public static final String VALUE_HOME_SCREEN_MODULE = "home screen module";
    public static final String VALUE_HOME_SCREEN_MODULE_QUESTION = "home screen module question page";
    public static final String VALUE_RATE_PREVIOUS_ANSWERS = "rate previous answers";
    public static final String VALUE_DISMISS = "dismiss";
    public static final String VALUE_BASIC = "Basic";
    /**
     * Unlike the other values, this one starts with a space and a dash, so it reads as a suffix
     * when joined to another value. For example, VALUE_BASIC + VALUE_BONUS_STRING gives 'Basic -
     * Bonus'.
     */
    public static final String VALUE_BONUS_STRING = " - Bonus";
    public static final String VALUE_CREDIT_CARD = "Credit Card";
    public static final String VALUE_SOLUTIONS_PAGE = "Solutions Page";
    public static final String VALUE_QUESTION_ID = "Question Id";
    public static final String VALUE_PROFILE = "Profile";
    public static final String VALUE_PREMIER = "Premier";
    public static final String VALUE_AAQ = "AAQ";
    public static final String VALUE_AAQ_SUCCESS  = "AAQ Success Screen";
    public static final String VALUE_CLOSE = "Close";
    public static final String VALUE_STI_PAGE = "STI page";
    public static final String VALUE_STI_RATING_PAGE = "STI Rating Page";
    public static final String VALUE_AI = "AI";
    /**
     * Repeats the text of VALUE_BASIC, 'Basic', so either constant gives the same logged value,
     * and the output cannot show which one was used.
     */
    public static final String VALUE_QUESTION_TYPE_BASIC = "Basic";
    public static final String VALUE_SOURCE_ASK_TAB = "Ask Tab";
    public static final String VALUE_SOURCE_MORE_TAB = "More Tab";
    public static final String VALUE_LEARNING_PANEL = "Learning panel";
    public static final String VALUE_HISTORY_PAGE = "History Page";
    /**
     * VALUE_SEARCH, SEARCH and VALUE_TAB_BAR_TAPPED_SEARCH all equal 'Search', so the logged text
     * alone does not show which constant produced it.
     */
    public static final String VALUE_SEARCH = "Search";
    public static final String VALUE_AI_ANSWER = "AI Answer";
    public static final String VALUE_TUTOR_ANSWER = "Tutor Answer";
    public static final String VALUE_DOCUMENT_ANSWER = "Doc Answer ";
    public static final String VALUE_LIMIT_BANNER = "AICA limit banner";
    public static final String VALUE_AICA_ANSWER_CARD = "AICA answer card";
    public static final String VALUE_DOC_FULL_VIEW = "Document Full";
    public static final String VALUE_TC_NOTIFICATION = "Tutor Credits Notification";
    public static final String VALUE_PURCHASE_UNLOCKS = "Purchase Unlocks";
    public static final String VALUE_DEEP_LINK = "Deep link";
    public static final String VALUE_LOGIN_SIGNUP = "Log in or Sign up";
    public static final String VALUE_PAGE_TYPE = "document question";
    public static final String VALUE_TYPE = "Type";
    /**
     * The bare tab names here, such as 'Home', differ from the ' Tab'-suffixed labels HOME_TAB,
     * SEARCH_TAB, LIBRARY_TAB and SETTINGS_TAB further down. The two sets are different strings
     * and not interchangeable.
     */
    public static final String VALUE_TAB_BAR_TAPPED_HOME = "Home";
    public static final String VALUE_TAB_BAR_TAPPED_SEARCH = "Search";
    public static final String VALUE_TAB_BAR_TAPPED_ASK = "Ask";
    public static final String VALUE_TAB_BAR_TAPPED_MY_LIBRARY = "My Library";
    public static final String VALUE_TAB_BAR_TAPPED_NOTIFICATIONS = "Notifications";
    public static final String VALUE_TAB_BAR_TAPPED_MORE = "More";
    /**
     * Built by double-brace initialization: an anonymous HashMap subclass whose initializer runs
     * these put calls once, when this class is initialized. Because it is created in a static
     * context, it holds no enclosing instance. REWRITE_ANSWER and MORE_EXPLANATION are declared
     * further down, but the map still gets their text, because the compiler inlines String
     * constants set from literals instead of reading them at run time. For example,
     * get(AICARequestType.Explanation) returns 'More explanation', and a request type not put here
     * returns null.
     */
    public static final Map<AICARequestType, String> PILL_TYPES = new HashMap<AICARequestType, String>(){{
        put(AICARequestType.Rewrite, REWRITE_ANSWER);
        put(AICARequestType.Explanation, MORE_EXPLANATION);
    }};
    /**
     * Maps the two response types to snake_case labels: CHAT gives 'chat_message' and ANSWER_CARD
     * gives 'answer_card'. Looking up any response type other than these two keys returns null.
     */
    public static final Map<AICAResponseType, String> RESPONSE_TYPES = new HashMap<AICAResponseType, String>(){{
        put(AICAResponseType.CHAT, "chat_message");
        put(AICAResponseType.ANSWER_CARD, "answer_card");
    }};
    /**
     * Maps the three source types to short labels: AI gives 'AI', TUTOR gives 'Tutor' and DOCUMENT
     * gives 'Document'. The values come from constants declared right after the map, which works
     * for the same inlining reason as in PILL_TYPES. These labels are not the longer
     * VALUE_AI_ANSWER, VALUE_TUTOR_ANSWER or VALUE_DOCUMENT_ANSWER texts.
     */
    public static final Map<AICASourceType,String> AICA_SOURCE_TYPES = new HashMap<AICASourceType, String>(){{
        put(AICASourceType.AI, VALUE_AI_EXPLANATION);
        put(AICASourceType.TUTOR, VALUE_TUTOR_EXPLANATION);
        put(AICASourceType.DOCUMENT, VALUE_DOCUMENT_EXPLANATION);
    }};
    /**
     * VALUE_TUTOR_EXPLANATION equals VALUE_TUTOR and VALUE_AI_EXPLANATION equals VALUE_AI, yet
     * each is a separate field. Editing VALUE_TUTOR_EXPLANATION changes what AICA_SOURCE_TYPES
     * gives for TUTOR but leaves VALUE_TUTOR at 'Tutor'.
     */
    public static final String VALUE_TUTOR_EXPLANATION = "Tutor";
    public static final String VALUE_AI_EXPLANATION = "AI";
    public static final String VALUE_DOCUMENT_EXPLANATION = "Document";
    public static final String VALUE_TUTOR = "Tutor";
    /**
     * 'AnswerCard' has no space, unlike 'answer_card' in RESPONSE_TYPES and 'AICA answer card' in
     * VALUE_AICA_ANSWER_CARD. These are three distinct strings.
     */
    public static final String VALUE_ANSWER_CARD = "AnswerCard";



    /**
     * From here most names drop the EVENT_, PROP_ and VALUE_ prefixes. Some repeat earlier text:
     * MATH_SOLVER equals VALUE_MATH_SOLVER, UPGRADE equals VALUE_UPGRADE, and ASK_QA equals
     * VALUE_ASK_QUESTION ('Ask Question').
     */
    public static final String MATH_SOLVER = "Math Solver";
    public static final String SEARCH = "Search";
    public static final String NOTIFICATION = "Notification";
    public static final String ASK_QA = "Ask Question";
    public static final String QA_WAIT = "QA Wait";
    public static final String COURSE = "Course";
    public static final String TEXTBOOK_SOLUTIONS = "Textbook Solutions";
    public static final String QUESTION = "Question Landing";
    public static final String DOCUMENT = "Document";
    public static final String UPLOAD_DOCUMENT = "Upload Document";
    public static final String UPGRADE = "Upgrade";
    public static final String HOME = "Home";
    public static final String MY_UNLOCKS = "My Unlocks";
    public static final String SEARCH_TAB = "Search Tab";
    public static final String MY_UPLOADS = "My Uploads";
    public static final String LIBRARY_TAB = "Library Tab";
    public static final String HOME_TAB = "Home Tab";
    public static final String SETTINGS_TAB = "Settings Tab";
    /**
     * CONTENT_ID and CONTENT_TYPE are snake_case keys, distinct from PROP_CONTENT_ID ('Content
     * ID') and PROP_CONTENT_TYPE ('Content Type').
     */
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_TYPE = "content_type";
    public static final String DEVICE_ID = "device_id";
    public static final String EMULATOR = "Emulator";
    public static final String CATEGORY_BUY_CONTENT = "Buy Content";
    public static final String SETTINGS = "Settings";
    public static final String PROPERTY_PURCHASE_SUBSCRIPTION_ROW = "Purchase Subscription Row";
    public static final String RATINGS_DIALOG_SMILEYS = "smileys";
    public static final String RATINGS_DIALOG_ORIGINAL = "original";
    public static final String TARGET_TAB = "targetTab";
    public static final String APP_INSTALL = "App Install";
    public static final String EXIT_METHOD = "Exit Method";
    /**
     * IS_FIRST_LAUNCH is snake_case and IS_FROM_DEEPLINK is camelCase. Retyping either text by
     * hand in a different style would produce a different key from the constant's.
     */
    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    public static final String IS_FROM_DEEPLINK = "isFromDeeplink";

    public static final String PROP_SKU = "Sku";

    public static final String KEY_DOC_ID = "documentId";
    public static final String KEY_IS_STALE = "isStale";

    public static final String KEY_ERROR = "Error";

    public static final String ERROR_MESSAGE = "Error msg";
    public static final String PROP_CODE ="Error Code";

    /**
     * These ratings dialog labels, along with 'Play Store' and 'No thanks' after the next comment,
     * are plain values. SMILEY_TAPPED ('Smiley Tapped') is a separate string from the event
     * EVENT_RATING_DIALOG_SMILEY_TAPPED ('Ratings Dialog Smiley Tapped').
     */
    public static final String PROP_LEAVE_MESSAGE_TAPPED = "Leave Message";
    public static final String PROP_EXIT_TAPPED = "Dialog Exit";
    public static final String PROP_HAPPY_SMILEY = "Happy Smiley";
    public static final String PROP_GOOD_SMILEY = "Good Smiley";
    public static final String PROP_NEUTRAL_SMILEY = "Neutral Smiley";
    public static final String PROP_SAD_SMILEY = "Sad Smiley";
    public static final String SMILEY_TAPPED = "Smiley Tapped";

    // Ratings Dialog things
    public static final String PROP_PLAY_STORE_TAPPED = "Play Store";
    public static final String PROP_NO_THANKS = "No thanks";

    // App Icon Notifications
    public static final String PROP_NOTIFICATION_TYPE = "type";
    /**
     * The notification keys above and below, 'type' and 'message', are lowercase. The three
     * DEFAULT texts cover received, opened and deleted, matching three of the four
     * EVENT_NOTIFICATION_ names after them. EVENT_NOTIFICATION_TAPPED has no default message
     * constant.
     */
    public static final String PROP_NEW = "new";
    public static final String PROP_NOTIFICATION_MESSAGE = "message";
    public static final String PROP_NOTIFICATION_MESSAGE_DEFAULT_RECEIVED = "message received";
    public static final String PROP_NOTIFICATION_MESSAGE_DEFAULT_OPENED = "message opened";
    public static final String PROP_NOTIFICATION_MESSAGE_DEFAULT_DELETED = "message deleted";
    public static final String EVENT_NOTIFICATION_RECEIVED = "Notification Received";
    public static final String EVENT_NOTIFICATION_OPENED = "Notification Opened";
    public static final String EVENT_NOTIFICATION_DELETED = "Notification Deleted";
    public static final String EVENT_NOTIFICATION_TAPPED = "Notification Tapped";

    public static final String SOURCE_APPSFLYER = "Appsflyer";
    public static final String SOURCE_OTHER = "Other";

    public static final String WEBVIEW_USER_AGENT = "WebView User Agent";
    public static final String WEBVIEW_CHROME_VERSION = "WebView Chrome Version";

    public static final String RATE_CONTENT = "Rate Content";
    public static final String EVENT_FEEDBACK_CLICK = "Feedback Click";
    public static final String SHARE_CLICK = "Share - Initial";
    public static final String EVENT_UPLOAD_TUTORIAL_SKIPPED = "Upload Tutorial Skipped";
    public static final String EVENT_UPLOAD_TUTORIAL_FINISHED = "Upload Tutorial Finished";
    /**
     * KEY_QUESTION_ID and VALUE_QUESTION_ID both hold 'Question Id'. KEY_QUESTION_ID_LIST uses
     * camelCase 'questionIds', not a plural of this text.
     */
    public static final String KEY_QUESTION_ID = "Question Id";
    public static final String KEY_SELECTED_ROW = "Selected Row";
    public static final String KEY_TEXT = "Text";
    public static final String KEY_RESULTS = "Results";
    public static final String PROP_CLARIFICATION_REQUESTED="Clarification Requested";
    public static final String KEY_NOTIFICATIONS_ENABLED = "Notifications Enabled";
    /**
     * VALUE_GO_TO_LIBRARY equals EVENT_GO_TO_LIBRARY, and VALUE_GO_TO_TEXTBOOK_SOLUTIONS equals
     * TEXTBOOK_SOLUTIONS. The same text can therefore appear both as an event name and as a
     * property value.
     */
    public static final String VALUE_GO_TO_LIBRARY = "Go to Library";
    public static final String VALUE_GO_TO_TEXTBOOK_SOLUTIONS = "Textbook Solutions";
    public static final String VALUE_SEARCH_EMPTY_STATE = "Search Empty State";
    public static final String KEY_NUMBER_OF_ANSWERS = "number of answers";
    public static final String PROP_ACCOUNT_TYPE = "Account Type";
    public static final String PROP_UNCATEGORIZED_COURSES = "Uncategorized Courses";
    public static final String PROP_SEARCH_TOOLBAR = "Search Toolbar";
    public static final String VALUE_TEXT = "Text";
    public static final String PROP_QUERY = "Query";
    public static final String KEY_QUESTION_ID_LIST = "questionIds";
    /**
     * Declared 'final static' instead of 'static final'. Modifier order has no effect in Java, so
     * this is a constant like the others and is also inlined.
     */
    public final static String EVENT_MATH_SOLVER_PAGEVIEW = "Page View - Math Solver Results";
    public static final String PROP_FAIL_REASON = "Failure Reason";
    public static final String VALUE_UPLOAD = "Upload";
    public static final String VALUE_HQA_SECONDARY_CTA = "Homepage Ask QA Secondary CTA";
    public static final String VALUE_HQA_BUTTON = "Homepage Ask QA Button";
    /**
     * Equals DOCUMENT and VALUE_DOCUMENT_EXPLANATION, all 'Document', and
     * VALUE_CONTENT_TYPE_QUESTION's 'Question' differs from QUESTION, whose text is 'Question
     * Landing'.
     */
    public static final String VALUE_CONTENT_TYPE_DOCUMENT = "Document";
    public static final String VALUE_CONTENT_TYPE_QUESTION = "Question";
    public static final String UQ_NON_ATD = "UQ-Non ATD";
    public static final String VALUE_PREMIER_ONBOARDING = "Premier Onboarding";

    /**
     * These three event names are sentence case, unlike most title-case events above, so matching
     * them by text must keep the lowercase words as written.
     */
    public static final String EVENT_HOME_SCREEN_RATING_MODULE_SEEN = "Home screen rating module seen";
    public static final String EVENT_PREVIOUS_ANSWERS_RATING_MODULE_SHOWN = "Previous answers rating module triggered";
    public static final String EVENT_HOME_SCREEN_RATING_MODULE_DISMISSED = "Home screen rating module dismissed";
    public static final String PARAMETERS = "Parameters";

    public static final String EVENT_UNLOCKING_ANSWER_CARD = "Unlocking Answer Card";
    public static final String PROP_CHAT_ID = "Chat ID";

    public static final String PROP_HAD_TOKEN = "Had token";

    /**
     * Lowercase 'primary CTA' and 'secondary CTA', separate from VALUE_HQA_SECONDARY_CTA, whose
     * text is a full 'Homepage Ask QA Secondary CTA' label.
     */
    public static final String VALUE_PRIMARY_CTA = "primary CTA";
    public static final String VALUE_SECONDARY_CTA = "secondary CTA";

    public static final String KEY_LOG_OUT_REASON = "Log Out Reason";

    /**
     * These two texts are what PILL_TYPES returns for the Explanation and Rewrite request types.
     * They are declared after that map, which works because both are compile-time constants the
     * compiler inlines.
     */
    public static final String MORE_EXPLANATION = "More explanation";
    public static final String REWRITE_ANSWER = "Rewrite answer";
    /**
     * VALUE_HELPFUL and VALUE_UNHELPFUL are capitalized, while the lowercase pair below supplies
     * RATING_VALUES. The two pairs differ only in case and are different strings.
     */
    public static final String VALUE_HELPFUL = "Helpful";
    public static final String VALUE_UNHELPFUL = "Unhelpful";
    public static final String VALUE_LOWER_CASE_HELPFUL = "helpful";
    public static final String VALUE_LOWER_CASE_UNHELPFUL = "unhelpful";
    public static final String EVENT_AICA_ANS_CARD_SEEN = "AICA Answer Card Seen";
    public static final String EVENT_AICA_ANS_RATED = "AICA Answer rated";
    // Rating value 1 is helpful, -1 is unhelpful
    public static final Map<Integer, String> RATING_VALUES = new HashMap<Integer, String>(){{
        // Keys are boxed Integers: get(1) returns 'helpful', get(-1) returns 'unhelpful', and
        // get(0) or any other number returns null. A lookup with a Long such as 1L also returns
        // null, because Long 1 is not equal to Integer 1 under HashMap's equals check.
        put(1, VALUE_LOWER_CASE_HELPFUL);
        put(-1, VALUE_LOWER_CASE_UNHELPFUL);
    }};

    /**
     * Lowercase 'rating', a key separate from PROP_VALUE ('Value') and from the event
     * EVENT_RATING_BUTTON_TAPPED ('Rating Button Tapped').
     */
    public static final String KEY_RATING = "rating";
}
