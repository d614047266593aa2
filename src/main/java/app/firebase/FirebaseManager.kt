package app.firebase

/**
 * The app's holder of Firebase services, handed to AuthRepository (which signs in through
 * FirebaseAuth itself).
 */
class FirebaseManager
