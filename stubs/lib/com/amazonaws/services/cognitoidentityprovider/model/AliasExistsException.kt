// Stand-in for the Cognito identity provider's AliasExistsException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class AliasExistsException(message: String?) : AmazonServiceException(message)
