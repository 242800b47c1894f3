// Stand-in for the Cognito identity provider's UserNotFoundException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class UserNotFoundException(message: String?) : AmazonServiceException(message)
