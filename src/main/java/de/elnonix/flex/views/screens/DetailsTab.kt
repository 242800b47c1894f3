package de.elnonix.flex.views.screens

// Tabs of the network log details screen, written from its callers: the screen starts on index 1,
// the request, so the order is variables, request, response.
enum class DetailsTab(val title: String) {
    VARIABLES("Variables"),
    REQUEST("Request"),
    RESPONSE("Response")
}
