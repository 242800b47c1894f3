// Stand-in for the Cognito identity provider's NotAuthorizedException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class NotAuthorizedException(message: String?) : AmazonServiceException(message)
