package de.elnonix.flex.viewmodels.main_app

// The app's flavours as the debug menu reads them (written from its callers): the flavour name
// picks the entry, Undefined when none matches.
enum class AppFlavor(val flavor: String) {
    Flex("flex"),
    Internet("internet"),
    Undefined("")
}
