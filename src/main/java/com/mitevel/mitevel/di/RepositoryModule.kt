/*
 * Tells Dagger which concrete class to inject wherever one of the thirteen repository interfaces
 * is requested, so consumers depend only on the interface. Each abstract method maps one
 * implementation class to the interface it returns. No factory code is written here. Dagger builds
 * each implementation through that class's own binding, so every class on the left must itself be
 * injectable in the same component. Any scope on a repository comes from the implementation class,
 * because none of these methods carries a scope annotation.
 */
package com.mitevel.mitevel.di

import com.mitevel.mitevel.Repositories.AAQRepository
import com.mitevel.mitevel.Repositories.AAQRepositoryImp
import com.mitevel.mitevel.Repositories.ABTestRepository
import com.mitevel.mitevel.Repositories.ABTestRepositoryImp
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.Repositories.ConfigurationRepositoryImp
import com.mitevel.mitevel.Repositories.CoursesRepository
import com.mitevel.mitevel.Repositories.CoursesRepositoryImp
import com.mitevel.mitevel.Repositories.DocumentRepository
import com.mitevel.mitevel.Repositories.DocumentRepositoryImp
import com.mitevel.mitevel.Repositories.FileRepository
import com.mitevel.mitevel.Repositories.FileRepositoryImp
import com.mitevel.mitevel.Repositories.LibraryRepository
import com.mitevel.mitevel.Repositories.LibraryRepositoryImp
import com.mitevel.mitevel.Repositories.LoginRepository
import com.mitevel.mitevel.Repositories.LoginRepositoryImp
import com.mitevel.mitevel.Repositories.NotificationsRepository
import com.mitevel.mitevel.Repositories.NotificationsRepositoryImp
import com.mitevel.mitevel.Repositories.QuestionRepository
import com.mitevel.mitevel.Repositories.QuestionRepositoryImp
import com.mitevel.mitevel.Repositories.RatingRepository
import com.mitevel.mitevel.Repositories.RatingRepositoryImp
import com.mitevel.mitevel.Repositories.SchoolRepository
import com.mitevel.mitevel.Repositories.SchoolRepositoryImp
import com.mitevel.mitevel.Repositories.UserRepository
import com.mitevel.mitevel.Repositories.UserRepositoryImp

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindsABTestRepository(abTestRepository: ABTestRepositoryImp): ABTestRepository

    @Binds
    abstract fun bindsConfigurationRepository(configurationRepository: ConfigurationRepositoryImp): ConfigurationRepository

    @Binds
    abstract fun bindsUserRepository(userRepositoryImp: UserRepositoryImp): UserRepository

    @Binds
    abstract fun bindsAAQRepository(aaqRepositoryImp: AAQRepositoryImp): AAQRepository

    @Binds
    abstract fun bindsCoursesRepository(coursesRepositoryImp: CoursesRepositoryImp): CoursesRepository

    @Binds
    abstract fun bindsDocumentRepository(documentRepositoryImp: DocumentRepositoryImp): DocumentRepository

    @Binds
    abstract fun bindsFileRepository(fileRepository: FileRepositoryImp): FileRepository

    @Binds
    abstract fun bindsQuestionRepository(questionRepositoryImp: QuestionRepositoryImp): QuestionRepository

    @Binds
    abstract fun bindsRatingRepository(ratingRepositoryImp: RatingRepositoryImp): RatingRepository

    @Binds
    abstract fun bindsSchoolRepository(schoolRepository: SchoolRepositoryImp): SchoolRepository

    @Binds
    abstract fun bindsLoginRepository(loginRepositoryImp: LoginRepositoryImp): LoginRepository

    @Binds
    abstract fun bindsLibraryRepository(libraryRepositoryImp: LibraryRepositoryImp): LibraryRepository

    /**
     * Same pattern as the methods above, so injecting NotificationsRepository yields
     * NotificationsRepositoryImp.
     */
    @Binds
    abstract fun bindsNotificationsRepository(notificationsRepositoryImp: NotificationsRepositoryImp) : NotificationsRepository
}
