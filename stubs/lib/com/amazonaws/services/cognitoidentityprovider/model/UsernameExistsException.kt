// Stand-in for the Cognito identity provider's UsernameExistsException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class UsernameExistsException(message: String?) : AmazonServiceException(message)
