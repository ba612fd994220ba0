package com.mitevel.mitevel.Fragments.Documents
