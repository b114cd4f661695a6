package di

import org.koin.dsl.module

val commonModule = module {
}
