/*
 * Tells Dagger which concrete class to supply whenever code asks for one of the local or remote
 * data source interfaces. Each abstract method maps one implementation, taken as its single
 * parameter, to the interface it returns. Dagger reads these methods at compile time and never
 * calls them, so no instance of the module is ever created. Constructing each implementation, and
 * any scope it has, is left to the implementation class itself.
 */
package com.mitevel.mitevel.di

import com.mitevel.mitevel.DataSource.Local.ABTestLocalDataSource
import com.mitevel.mitevel.DataSource.Local.ABTestLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSource
import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Local.FileLocalDataSource
import com.mitevel.mitevel.DataSource.Local.FileLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Local.NotificationsLocalDataSource
import com.mitevel.mitevel.DataSource.Local.NotificationsLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Local.RatingLocalDataSource
import com.mitevel.mitevel.DataSource.Local.RatingLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Local.UserLocalDataSource
import com.mitevel.mitevel.DataSource.Local.UserLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.DocumentLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.DocumentLocalDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.MathPixRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.MathPixRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.QuestionRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.QuestionRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteDataSourceImp
import com.mitevel.mitevel.DataSource.Remote.UserRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.UserRemoteDataSourceImp
import dagger.Binds
import dagger.Module

@Module
abstract class DataSourceModule {
    //Local
    @Binds
    abstract fun bindsConfigurationLocalDataSource(localDataSource: ConfigurationLocalDataSourceImp): ConfigurationLocalDataSource

    /**
     * Dagger keys each binding by its return type, not its method name. A second method returning
     * FileLocalDataSource in the same component would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindsFileLocalDataSource(fileLocalDataSource: FileLocalDataSourceImp): FileLocalDataSource

    @Binds
    abstract fun bindsUserLocalDataSource(userLocalDataSourceImp: UserLocalDataSourceImp): UserLocalDataSource

    /**
     * The parameter must be assignable to the return type, so if DocumentLocalDataSourceImp
     * stopped implementing DocumentLocalDataSource, Dagger would reject this method.
     */
    @Binds
    abstract fun bindsDocumentLocalDataSource(documentLocalDataSourceImp: DocumentLocalDataSourceImp): DocumentLocalDataSource

    /**
     * The Module suffix in this method name changes nothing, because only the parameter and return
     * types are read.
     */
    @Binds
    abstract fun bindsABTestLocalDataSourceModule(abTestLocalDataSource:
                                                  ABTestLocalDataSourceImp): ABTestLocalDataSource

    @Binds
    abstract fun bindsRatingLocalDataSource(ratingLocalDataSourceImp: RatingLocalDataSourceImp): RatingLocalDataSource

    /**
     * Swapping the implementation, for example for a test double, means changing only this
     * parameter type, since callers depend on NotificationsLocalDataSource.
     */
    @Binds
    abstract fun bindsNotificationsLocalDataSource(notificationsLocalDataSource: NotificationsLocalDataSourceImp): NotificationsLocalDataSource

    //Remote

    @Binds
    abstract fun bindsLoginRemoteDataSource(loginRemoteDataSourceImp: LoginRemoteDataSourceImp): LoginRemoteDataSource

    /**
     * Every dependency of CoursesRemoteDataSourceImp's constructor must also be bound somewhere in
     * the component, or the graph fails to build.
     */
    @Binds
    abstract fun bindsCourseRemoteDataSource(coursesRemoteDataSourceImp: CoursesRemoteDataSourceImp): CoursesRemoteDataSource

    @Binds
    abstract fun bindsUserRemoteDataSource(userRemoteDataSourceImp: UserRemoteDataSourceImp): UserRemoteDataSource

    @Binds
    abstract fun bindsLibraryRemoteDataSource(libraryRemoteDataSource: LibraryRemoteDataSourceImp): LibraryRemoteDataSource

    @Binds
    abstract fun bindsSearchRemoteDataSource(searchRemoteDataSource: SearchRemoteDataSourceImp): SearchRemoteDataSource

    @Binds
    abstract fun bindsQuestionRemoteDataSource(questionRemoteDataSourceImp: QuestionRemoteDataSourceImp): QuestionRemoteDataSource

    @Binds
    abstract fun bindsMathPixRemoteDataSource(mathPixRemoteDataSource: MathPixRemoteDataSourceImp): MathPixRemoteDataSource

    @Binds
    abstract fun bindsDocumentRemoteDataSource(documentRemoteDataSourceImp: DocumentRemoteDataSourceImp): DocumentRemoteDataSource

    @Binds
    abstract fun bindsSchoolRemoteDataSourceModule(schoolRemoteDataSource: SchoolRemoteDataSourceImp): SchoolRemoteDataSource

    @Binds
    abstract fun bindsABTestRemoteDataSourceModule(abTestRemoteDataSource:
                                                   ABTestRemoteDataSourceImp):ABTestRemoteDataSource

    @Binds
    abstract fun bindsRatingRemoteDataSource(ratingRemoteDataSourceImp: RatingRemoteDataSourceImp): RatingRemoteDataSource

    /**
     * A new data source needs an interface, an injectable implementation and one more method of
     * this form.
     */
    @Binds
    abstract fun bindsNotificationsRemoteDataSource(notificationsRemoteDataSource: NotificationsRemoteDataSourceImp): NotificationsRemoteDataSource

}
