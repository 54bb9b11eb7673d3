/*
 * Application subclass that stores itself in a static field at construction and sets up settings,
 * theme, purchases and the Time4J starter in onCreate. It lazily builds one database and one
 * repository that every caller of getRepository shares.
 */
package app.welnevo.core

import android.app.Application
import android.content.Context

import app.welnevo.database.AppDatabase
import app.welnevo.repository.DataRepository
import app.welnevo.repository.GrowthRepositoryImpl

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import net.time4j.android.ApplicationStarter

import app.growth.SettingsStore
import app.growth.ThemeManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SettingsStore.init(this)
        // Runs after SettingsStore.init.
        ThemeManager.applyTheme(getAppContext())
        //revenuecat
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY").build()
        )
        ApplicationStarter.initialize(this, true)
    }

    companion object {
        private lateinit var instance: App
        private val database by lazy { AppDatabase.getDatabase(instance) }

        /**
         * All four DAOs come from the same lazily built database, so each of the two objects is
         * created at most once per process.
         */
        private val repository by lazy {
            GrowthRepositoryImpl(
                getDatabase().babyProfileDao(),
                getDatabase().weightRecordDao(),
                getDatabase().percentileDao(),
                getDatabase().zScoreDao()
            )
        }


        fun getRepository(): DataRepository {
            return repository
        }

        @JvmName("appDatabase") // the lazy database property's getter is getDatabase on the JVM
        private fun getDatabase(): AppDatabase {
            return database
        }

        fun getAppContext(): Context {
            return instance.applicationContext
        }

    }

    /**
     * Runs during construction, before onCreate, so getAppContext and the lazy database already
     * work inside onCreate.
     */
    init {
        instance = this
    }
}
