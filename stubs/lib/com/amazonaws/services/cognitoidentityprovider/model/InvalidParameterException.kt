// Stand-in for the Cognito identity provider's InvalidParameterException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class InvalidParameterException(message: String?) : AmazonServiceException(message)
