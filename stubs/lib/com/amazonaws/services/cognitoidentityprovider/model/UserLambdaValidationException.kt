// Stand-in for the Cognito identity provider's UserLambdaValidationException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class UserLambdaValidationException(message: String?) : AmazonServiceException(message)
