package showcase.ui

import app.analytics2.EventSink
import app.model.TemplateChildren
import app.sdk.util.Environment
import org.json.JSONObject
import theme.ThemeMode

/*
 * The names the showcase screens read the page template and the host's settings by.
 * TemplateChildren keeps its fields private behind getters: a row's view type is its elementView,
 * its id the elementId and its sort order the position.
 */
internal val TemplateChildren.elementView: String
    get() = getElementView()

internal val TemplateChildren.viewType: String
    get() = getElementView()

internal val TemplateChildren.elementName: String
    get() = getElementName()

internal val TemplateChildren.id: String
    get() = getElementId()

internal val TemplateChildren.sortOrder: Int
    get() = getPosition()

/*
 * The host's settings (EventSink, as app.ui.AnalyticsTracker fills it): whether logging is on, the
 * backend, the theme, the launch data and the share base URL (its region).
 */
internal val EventSink.isLoggingEnabled: Boolean
    get() = isEnabled

internal val EventSink.environment: Environment
    get() = networkInfo

internal val EventSink.theme: ThemeMode
    get() = config

internal val EventSink.launchData: JSONObject
    get() = payload

internal val EventSink.shareBaseUrl: String
    get() = region

/** The bottom sheet's content type, as MainFragment hands it to the item provider. */
internal val app.livestream.BottomSheetContent.config: app.livestream.BottomSheetContentType
    get() = bottomSheetContentType

/** A section title with each word capitalised (BaseUtils.capitalizeWords). */
internal fun app.sdk.util.BaseUtils.Companion.capitalize(input: String): String = capitalizeWords(input)

/** A report's content type and claim, as MainFragment passes them to ReportDialog. */
internal val app.livestream.ReportDialogData.contentType: String
    get() = reportEntity

internal val app.livestream.ReportDialogData.claimId: String
    get() = reportId
