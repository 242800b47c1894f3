// Stand-in for the Cognito identity provider's PasswordResetRequiredException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class PasswordResetRequiredException(message: String?) : AmazonServiceException(message)
