package modules

import org.koin.dsl.module

val featureModule = module {
}
