// Stand-in for Firebase's Kotlin entry point: the receiver of the product extensions.
package com.google.firebase.ktx

object Firebase
