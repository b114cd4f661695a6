// Stand-in for Firebase Storage (not served here): the app's files come from the folder stubs/storage on the classpath.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {

    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString.trim('/') else "$path/${pathString.trim('/')}")

    /** A local file URL of the object, copied out of the storage folder; fails when the object does not exist. */
    val downloadUrl: Task<Uri>
        get() {
            val source = StorageReference::class.java.classLoader?.getResourceAsStream("storage/$path")
                ?: return Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
            val file = File(System.getProperty("java.io.tmpdir"), "storage/$path")
            file.parentFile?.mkdirs()
            source.use { input -> file.outputStream().use { input.copyTo(it) } }
            return Tasks.forResult(Uri.fromFile(file))
        }
}
