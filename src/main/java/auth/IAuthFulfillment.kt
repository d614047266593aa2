package auth

/**
 * Something that completes a sign-in; MultiVariantFunction.IDENTITY passes it through unchanged.
 */
interface IAuthFulfillment
