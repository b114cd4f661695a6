// Stand-in for firebase-common-ktx's Firebase (not served here): the receiver of the storage entry point.
package com.google.firebase.ktx

object Firebase
