// Stand-in for Firebase Auth's signed-in user (firebase-auth isn't served); FirebaseAuth never has one.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
