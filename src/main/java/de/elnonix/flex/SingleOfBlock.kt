package de.elnonix.flex

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.createdAtStart

// Options block applied to a singleOf definition
val SingleOfBlock: (BeanDefinition<*>) -> Unit = { definition ->
    definition.createdAtStart()
}
