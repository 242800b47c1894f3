// Stand-in for the Cognito identity provider's ExpiredCodeException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class ExpiredCodeException(message: String?) : AmazonServiceException(message)
