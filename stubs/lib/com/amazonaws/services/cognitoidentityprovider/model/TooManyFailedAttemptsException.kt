// Stand-in for the Cognito identity provider's TooManyFailedAttemptsException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class TooManyFailedAttemptsException(message: String?) : AmazonServiceException(message)
