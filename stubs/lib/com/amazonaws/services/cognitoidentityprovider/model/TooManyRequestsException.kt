// Stand-in for the Cognito identity provider's TooManyRequestsException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class TooManyRequestsException(message: String?) : AmazonServiceException(message)
