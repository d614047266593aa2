package resetpassword

/** A password form's state as the password field reads it: whether the field shows an error. */
interface PasswordState {
    val isError: Boolean
}
