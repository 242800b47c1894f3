package de.elnonix.flex

import org.koin.core.definition.BeanDefinition

// Options block applied to a singleOf definition
val SingleOfBlock: (BeanDefinition<*>) -> Unit = { definition ->
    definition.i()
}
