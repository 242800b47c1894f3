// Stand-in for the Cognito identity provider's LimitExceededException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class LimitExceededException(message: String?) : AmazonServiceException(message)
