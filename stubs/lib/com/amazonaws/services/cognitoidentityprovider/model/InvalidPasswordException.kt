// Stand-in for the Cognito identity provider's InvalidPasswordException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class InvalidPasswordException(message: String?) : AmazonServiceException(message)
