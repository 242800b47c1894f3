// Stand-in for the Cognito identity provider's UserNotConfirmedException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class UserNotConfirmedException(message: String?) : AmazonServiceException(message)
