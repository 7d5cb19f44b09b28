package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

// Default content type for lazy list items: none
internal object NullContentType:(Any?) -> Nothing? {
    /**
     * Every item maps to null, so all items share one content type.
     */
    override fun invoke(item:Any?):Nothing? {
        return null
    }
}
