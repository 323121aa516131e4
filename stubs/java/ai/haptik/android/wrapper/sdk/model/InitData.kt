// Stand-in for the Haptik chat SDK's InitData (not served by any registry): the look of the chat screen.
package ai.haptik.android.wrapper.sdk.model

class InitData {
    var primaryColor: String = ""
    var composerPlaceholder: String = ""
    var noHeader: Boolean = false
    var initializeLanguage: String = ""
}
